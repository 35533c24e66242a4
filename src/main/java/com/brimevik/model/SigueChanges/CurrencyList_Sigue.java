/*
 * Holds a currency id and name. Both stay null unless set reflectively, because there are no
 * setters.
 */
package com.brimevik.model.SigueChanges;

public class CurrencyList_Sigue {

    private String currencyId;
    private String currencyName;

    public String getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }
}
