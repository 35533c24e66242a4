/*
 * Holds sign-in settings read from a response: wireless and mobile-wallet markers, a url, an app
 * version and a web POS signup switch, all kept as text. It builds one instance from the data
 * object.
 */
package com.brimevik.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckSigninInfo {

    String isWireless;

    String isMobileWallet;

    String url;

    String appVersion;

    String enableSignupWebPOS;

    public String getEnableSignupWebPOS() {
        return enableSignupWebPOS;
    }

    public void setEnableSignupWebPOS(String enableSignupWebPOS) {
        this.enableSignupWebPOS = enableSignupWebPOS;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsMobileWallet() {
        return isMobileWallet;
    }

    public void setIsMobileWallet(String isMobileWallet) {
        this.isMobileWallet = isMobileWallet;
    }

    public String getIsWireless() {
        return isWireless;
    }

    public void setIsWireless(String isWireless) {
        this.isWireless = isWireless;
    }


    /**
     * On a missing or non-object data key this returns a fresh instance with every field null
     * instead of null itself. Callers can therefore call getters without a null check, but must
     * treat null values as unset.
     */
    public static CheckSigninInfo objectFromJson(JSONObject json){
        Gson gson = new Gson();
        CheckSigninInfo object ;
        try {
            String dataString = json.getJSONObject("data").toString();
            object = gson.fromJson(dataString, new TypeToken<CheckSigninInfo>() {}.getType());
        }
        catch (JSONException err){
            object = new CheckSigninInfo();
        }
        return object;
    }
}
