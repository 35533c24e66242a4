// Stand-in backend (replaces the app's server, which can't be had): a Bearer token issued at sign-in.
// A token stays inactive while its sign-in waits for the security code.
package com.brimevik.backend;

public class Session {

    final String token;
    final Account account;
    boolean active;

    Session(String token, Account account, boolean active) {
        this.token = token;
        this.account = account;
        this.active = active;
    }

    public String getToken() {
        return token;
    }

    public boolean isActive() {
        return active;
    }
}
