// Stand-in for the LiveChat chat window SDK (com.livechatinc.inappchat), which no registry serves:
// the licence, group and visitor a chat window is opened with, carried as Intent extras.
package com.livechatinc.inappchat;

import android.os.Bundle;

import java.util.HashMap;

public class ChatWindowConfiguration {

    static final String KEY_LICENCE_NUMBER = "KEY_LICENCE_NUMBER";
    static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    static final String KEY_VISITOR_NAME = "KEY_VISITOR_NAME";
    static final String KEY_VISITOR_EMAIL = "KEY_VISITOR_EMAIL";

    private final String licenceNumber;
    private final String groupId;
    private final String visitorName;
    private final String visitorEmail;
    private final HashMap<String, String> customVariables;

    public ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName, String visitorEmail,
                                   HashMap<String, String> customVariables) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customVariables = customVariables;
    }

    static ChatWindowConfiguration fromBundle(Bundle bundle) {
        return new ChatWindowConfiguration(bundle.getString(KEY_LICENCE_NUMBER), bundle.getString(KEY_GROUP_ID),
                bundle.getString(KEY_VISITOR_NAME), bundle.getString(KEY_VISITOR_EMAIL), null);
    }

    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LICENCE_NUMBER, licenceNumber);
        bundle.putString(KEY_GROUP_ID, groupId);
        if (visitorName != null) {
            bundle.putString(KEY_VISITOR_NAME, visitorName);
        }
        if (visitorEmail != null) {
            bundle.putString(KEY_VISITOR_EMAIL, visitorEmail);
        }
        return bundle;
    }

    String getLicenceNumber() {
        return licenceNumber;
    }

    String getGroupId() {
        return groupId;
    }

    String getVisitorName() {
        return visitorName;
    }

    String getVisitorEmail() {
        return visitorEmail;
    }

    public static class Builder {

        private String licenceNumber;
        private String groupId;

        public Builder setLicenceNumber(String licenceNumber) {
            this.licenceNumber = licenceNumber;
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        /**
         * This stub's Builder leaves the visitor name, email and custom variables null, so only
         * the constructor can set them; the SDK's Builder also has setters for them.
         */
        public ChatWindowConfiguration build() {
            return new ChatWindowConfiguration(licenceNumber, groupId, null, null, null);
        }
    }
}
