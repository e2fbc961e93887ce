/*
 * Realm-storable name with separate first, last and full name fields, each exposed to Gson. The
 * Display getters return the stored values unchanged.
 */
package com.ralravik.bitcar.user.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class PersonName extends RealmObject {

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("last_name")
    private String lastName;

    @Expose
    @SerializedName("full_name")
    private String fullName;

    /**
     * Realm requires a public no-argument constructor to create managed instances.
     */
    public PersonName(){
        super();
    }

    /**
     * Sets only the first and last name; fullName is not derived from them and stays null until
     * setFullName is called.
     */
    public PersonName(String firstName, String lastName){
        super();
        setFirstName(firstName);
        setLastName(lastName);
    }

    public String getFullName() {
        return fullName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getDisplayFirstName(){
        return getFirstName();
    }

    /**
     * Returns fullName as stored, which can be null even when the first and last names are set.
     */
    public String getDisplayFullName(){
        return getFullName();
    }

    public String getDisplayLastName(){
        return getLastName();
    }
}
