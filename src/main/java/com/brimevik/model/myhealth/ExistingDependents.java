/*
 * Models one dependent (id, first and last name, relationship text and whether a policy is
 * assigned) and parses the "data" array of a response into a list of them with Gson. Without
 * @SerializedName, Gson matches JSON keys to the private field names as written, so the id arrives
 * under "Id" and the flag under "isPolicyAssigned".
 */
package com.brimevik.model.myhealth;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExistingDependents {
    private String Id;
    private String firstName;
    private String lastName;
    private String relationshipText;
    private boolean isPolicyAssigned;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getRelationshipText() {
        return relationshipText;
    }

    public void setRelationshipText(String relationshipText) {
        this.relationshipText = relationshipText;
    }

    public boolean isPolicyAssigned() {
        return isPolicyAssigned;
    }

    public void setPolicyAssigned(boolean policyAssigned) {
        isPolicyAssigned = policyAssigned;
    }

    /**
     * The anonymous TypeToken subclass keeps List<ExistingDependents> at runtime so Gson builds
     * typed elements. This catch returns an empty list, never null, when "data" is missing or not
     * an array.
     */
    public static ArrayList<ExistingDependents> listFromJson(JSONObject responseObject) {
        try {
            Gson gson = new Gson();
            Type listType = new TypeToken<List<ExistingDependents>>() {
            }.getType();
            return gson.fromJson(responseObject.getJSONArray("data").toString(), listType);
        } catch (JSONException e) {
            return new ArrayList<>();
        }
    }
}
