/*
 * Lists the app variants, each paired with an identifier string that getValue returns.
 */
package com.brimevik.util;

public enum Flavor {
    GOLDENWALLET("goldenwallet"),
    BEYONDWALLET("beyondwallet"),
    MYTIME("mytime"),
    OGPAY("ogpay"),
    HOLA("hola"),
    WORKCONNECT("workconnect"),
    GENESIS("genesis"),
    TUNITY("tunity"),
    KINESIS("kinesis"),
    KITTMONEY("kittmoney"),
    TRACMONEY("tracmoney"),
    KIDWALLET("kidwallet"),
    EYEQ("eyeq"),
    MYREADYCASH("myreadycash"),
    SIGUEWALLET("siguewallet"),
    LINCOLNDOLLER("lincolndollar"),
    IPSIPAY("ipsipay"),
    GAMETIMEWALLET("gametimewallet"),
    /**
     * This is the only value with capital letters, so case-sensitive matching must use it exactly.
     */
    IPREFERSERVICES("iPreferServices"),
    MWALLET("mwallet"),
    GFTWALLET("gftwallet"), ALLFI("allfi"), OGPAYCONSUMER("ogpayconsumer"), PERFECTCARD("perfectcard"),
    IICOM("iicom")
    ;

    private String value;

    public String getValue() {
        return value;
    }

    /**
     * Enum constants are single instances, so this changes the value for every user of the
     * constant in the process.
     */
    public void setValue(String value) {
        this.value = value;
    }

    Flavor(String value) {
        this.value = value;
    }

}
