/*
 * Holds one key string, given to the constructor and kept in a public field.
 */
package com.brimevik.view.activity;

public final class X_Api_Code {
    public String xApiKey = "";

    public X_Api_Code(String key) {
        this.xApiKey = key;
    }
}
