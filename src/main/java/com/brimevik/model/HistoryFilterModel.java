/*
 * Mutable filter entry: a name with start and end dates as strings, set by the constructor and
 * exposed as public fields.
 */
package com.brimevik.model;

public class HistoryFilterModel {

    public String name;
    public String startDate;
    public String endDate;

    public HistoryFilterModel(String name, String startDate, String endDate) {
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
