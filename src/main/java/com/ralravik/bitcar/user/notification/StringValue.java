/*
 * Stores a single string as a Realm object.
 */
package com.ralravik.bitcar.user.notification;

import io.realm.RealmObject;

public class StringValue extends RealmObject {
    private String value;

    /**
     * Realm needs this no-argument constructor to create instances.
     */
    public StringValue() {
    }

    public StringValue(String value) {
        this.value = value;
    }
}
