/*
 * Represents one cancellation reason and builds the list of them from the "data" array of a JSON
 * response with Gson.
 */
package com.brimevik.model.SigueChanges;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SigueCancelReasonModel {

    /**
     * Boxed types, so a key missing from the JSON leaves the field null rather than 0 or false.
     */
    @SerializedName("cancellationReasonId")
    @Expose
    public Integer cancellationReasonId;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("descriptionLanguage2")
    @Expose
    public String descriptionLanguage2;
    @SerializedName("isEnabled")
    @Expose
    public Boolean isEnabled;
    @SerializedName("isCompliance")
    @Expose
    public Boolean isCompliance;


    /**
     * Returns an empty list instead of null when "data" is missing or is not an array; a Gson
     * parse failure is not caught.
     */
    public static ArrayList<SigueCancelReasonModel> listFromJson(JSONObject response) {

        ArrayList<SigueCancelReasonModel> list;
        try {
            list = new Gson().fromJson(response.getJSONArray("data").toString(), new TypeToken<List<SigueCancelReasonModel>>() {
            }.getType());
        } catch (JSONException e) {
            return new ArrayList<>();

        }
        return list;

    }
}
