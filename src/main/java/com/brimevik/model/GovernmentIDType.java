/*
 * Holds one ID document type as a public id and name pair, parsed in bulk from a response's "data"
 * array.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GovernmentIDType {
    public String documentId;
    public String documentName;

    /**
     * getId and setId work on documentId, and getName and setName work on documentName. Gson
     * ignores these accessors, so the JSON keys must match the field names, not id or name.
     */
    public String getId() {
        return documentId;
    }

    public void setId(String documentId) {
        this.documentId = documentId;
    }

    public String getName() {
        return documentName;
    }

    public void setName(String documentName) {
        this.documentName = documentName;
    }


    /**
     * Returns an empty list, not null, when "data" is missing or is not an array.
     */
    public static ArrayList<GovernmentIDType> listFromJson(JSONObject jsonObject) {
        // Deserialize json into object fields
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<GovernmentIDType>>() {
            }.getType();
            ArrayList<GovernmentIDType> list = gson.fromJson(jsonObject.getJSONArray("data").toString(), listType);
            return list;
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
