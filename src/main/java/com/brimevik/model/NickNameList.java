/*
 * Turns the "data" array of a response into nickname entries, each with a first and last name,
 * nickname, id, profile image and wallet number as strings; a missing or non-array "data" yields
 * an empty list.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NickNameList {

    private String firstName;
    private String lastName;
    private String nickName;
    private String nickNameId;
    private String profileImage;
    /**
     * Gson uses the field name itself as the key, so this reads "mWalletNumber" from the JSON, and
     * the getter keeps that spelling.
     */
    private String mWalletNumber;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNickNameId() {
        return nickNameId;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getmWalletNumber() {
        return mWalletNumber;
    }

    public static ArrayList<NickNameList> listFromJson(JSONObject json) {
        Gson gson = new Gson();
        ArrayList<NickNameList> list;
        try {
            String data = json.getJSONArray("data").toString();
            list = gson.fromJson(data, new TypeToken<List<NickNameList>>() {}.getType());
        } catch (JSONException err) {
            list = new ArrayList<>();
        }
        return list;
    }
}
