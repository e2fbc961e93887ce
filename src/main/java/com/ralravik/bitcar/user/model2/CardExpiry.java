/*
 * Realm-stored card expiry that keeps month and year as strings, exposed to Gson under month and
 * year. The update and Text methods add no logic and simply forward to the plain setters and
 * getters.
 */
package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CardExpiry extends RealmObject {

    @Expose
    @SerializedName("month")
    private String month;

    @Expose
    @SerializedName("year")
    private String year;

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void updateMonth(String month) {
        setMonth(month);
    }

    public String getMonth() {
        return month;
    }

    public void updateYear(String year) {
        setYear(year);
    }

    public String getYear(){
        return year;
    }

    public String getMonthText(){
        return getMonth();
    }

    public String getYearText(){
        return getYear();
    }

}
