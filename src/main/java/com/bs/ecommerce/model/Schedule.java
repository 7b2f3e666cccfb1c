/*
 * Holds one schedule record read by Gson: an id and one text entry per weekday, under lowercase
 * JSON keys. Each day's getter returns the stored text, or "" when the value is null or empty, so
 * callers can show or compare any day without a null check.
 */
package com.bs.ecommerce.model;

import com.google.gson.annotations.SerializedName;

public class Schedule {

    /**
     * The id is a primitive int, so a record without an "Id" key reads as 0.
     */
    @SerializedName("Id")
    private int id;

    @SerializedName("sunday")
    private String sunday;

    @SerializedName("monday")
    private String monday;

    @SerializedName("tuesday")
    private String tuesday;

    @SerializedName("wednesday")
    private String wednesday;

    @SerializedName("thursday")
    private String thursday;

    @SerializedName("friday")
    private String friday;

    @SerializedName("saturday")
    private String saturday;

    /**
     * The isEmpty test changes nothing for an empty string, since both branches then give "", so
     * in effect only null is replaced.
     */
    public String getFriday() {
        if(friday != null && !friday.isEmpty())
            return friday;
        else
            return "";
    }

    public int getId() {
        return id;
    }

    public String getMonday() {
        if(monday!=null && !monday.isEmpty())
            return monday;
        else
            return "";
    }

    public String getSaturday() {
        if(saturday != null && !saturday.isEmpty())
            return saturday;
        else
            return "";
    }

    public String getSunday() {
        if(sunday != null && !sunday.isEmpty())
            return sunday;
        else
            return "";
    }

    public String getThursday() {
        if(thursday != null && !thursday.isEmpty())
            return thursday;
        else
            return "";
    }

    public String getTuesday() {
        if(tuesday != null && !tuesday.isEmpty())
            return tuesday;
        else
            return "";
    }

    public String getWednesday() {
        if(wednesday != null && !wednesday.isEmpty())
            return wednesday;
        else
            return "";
    }
}
