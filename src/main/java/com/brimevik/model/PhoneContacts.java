/*
 * Holds one contact's phone number, name, email, id and photo, can be passed between Android
 * components as a Parcelable, and doubles as a Comparator that orders contacts by name.
 */
package com.brimevik.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class PhoneContacts implements Comparator<PhoneContacts>, Parcelable {

    private String phoneNumber;
    private String name;
    private String email;
    private String contactId;
    private String photo;

    public PhoneContacts() {
    }

    public PhoneContacts(String phoneNumber, String name, String email, String contactId, String photo) {
        this.phoneNumber = phoneNumber;
        this.name = name;
        this.email = email;
        this.contactId = contactId;
        this.photo = photo;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one order without
     * the other shifts values into the wrong fields.
     */
    protected PhoneContacts(Parcel in) {
        phoneNumber = in.readString();
        name = in.readString();
        email = in.readString();
        contactId = in.readString();
        photo = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild contacts, singly or as arrays, from a Parcel.
     */
    public static final Creator<PhoneContacts> CREATOR = new Creator<PhoneContacts>() {
        @Override
        public PhoneContacts createFromParcel(Parcel in) {
            return new PhoneContacts(in);
        }

        @Override
        public PhoneContacts[] newArray(int size) {
            return new PhoneContacts[size];
        }
    };

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public int compare(PhoneContacts o1, PhoneContacts o2) {
        String n1 = o1.getName() == null ? "" : o1.getName();
        String n2 = o2.getName() == null ? "" : o2.getName();
        return n1.compareToIgnoreCase(n2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phoneNumber);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(contactId);
        dest.writeString(photo);
    }
}
