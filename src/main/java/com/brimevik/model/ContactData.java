/*
 * Holds one contact's phone, name, email, id and image text, set once by the constructor; only
 * phone, name and image can be read back.
 */
package com.brimevik.model;

public class ContactData {

    private String phoneNumber;
    private String name;
    private String email;
    private String id;
    private String image;

    public ContactData(String phoneNumber, String name, String email, String id, String image) {
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.email = email;
        this.id = id;
        this.image = image;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
