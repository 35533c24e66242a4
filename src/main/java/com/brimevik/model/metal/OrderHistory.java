/*
 * Holds one past metal order, with every cost, quantity, date, status and fee kept as the server's
 * strings; nothing here parses them. listFromJson maps the response's "data" array with Gson, one
 * OrderHistory per element.
 */
package com.brimevik.model.metal;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderHistory {

    private String metalCost;
    private String metalQuantity;
    private String orderDate;
    private String orderDesc;
    private String orderStatus;
    private String orderTotal;
    private String orderType;
    private String transactionFee;
    private String transactionSource;

    public String getMetalCost() {
        return metalCost;
    }

    public String getMetalQuantity() {
        return metalQuantity;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getTransactionFee() {
        return transactionFee;
    }

    public String getTransactionSource() {
        return transactionSource;
    }

    public static ArrayList<OrderHistory> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<OrderHistory> list;
        try {
            // JSON keys must match the field names exactly, such as "orderDate"; a key spelled
            // differently leaves its field null.
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<OrderHistory>>() {}.getType());
        } catch (JSONException err) {
            // A missing "data" key, or one that is not an array, gives an empty list, so callers
            // can iterate without a null check.
            list = new ArrayList<>();
        }
        return list;
    }
}
