/*
 * Carries one public string field, EncryptedToken, with no logic.
 */
package com.brimevik.model.ftni;

public class SessionModel {

    public String EncryptedToken;
}
