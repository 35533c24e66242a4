/*
 * Lists recipients as id and name pairs taken from the "data" array of a JSON reply, plus a public
 * transaction flag.
 */
package com.brimevik.model.SigueChanges;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AddRecipientList_Model {

    private String receiverId;
    private String receiverName;
    /**
     * Public and writable by callers. Gson sets it from an "existTransaction" key and leaves it
     * false when the key is absent.
     */
    public boolean existTransaction;

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    /**
     * A missing or non-array "data" yields an empty list instead of null.
     */
    public static ArrayList<AddRecipientList_Model> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<AddRecipientList_Model> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<AddRecipientList_Model>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}
