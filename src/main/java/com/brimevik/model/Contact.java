/*
 * Holds a name, email and phone number that can be set but not read back, since there are no
 * getters or constructor arguments.
 */
package com.brimevik.model;

public class Contact {

    private String name;
    private String email;
    private String phoneNumber;

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
