/*
 * Holder of phone model, OS and the esn, sim, msid and msl strings; with no constructor arguments
 * or setters, the fields are null unless filled by reflection, as Gson does.
 */
package com.brimevik.model;

public class DeviceInformation {

    private String phoneModel;
    private String phoneOS;
    private String esn;
    private String sim;
    private String msid;
    private String msl;

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getPhoneOS() {
        return phoneOS;
    }

    public String getEsn() {
        return esn;
    }

    public String getSim() {
        return sim;
    }

    public String getMsid() {
        return msid;
    }

    public String getMsl() {
        return msl;
    }
}
