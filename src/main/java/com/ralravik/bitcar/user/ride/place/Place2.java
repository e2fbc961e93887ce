/*
 * A Realm-stored place with a country, an id, a numeric type, a name and an other flag, all filled
 * by the five-argument constructor. Lombok generates a getter for each field, including isOther
 * for the boolean.
 */
package com.ralravik.bitcar.user.ride.place;

import io.realm.RealmObject;
import lombok.Getter;

public class Place2 extends RealmObject {

    public Place2(String country, String id, int type, String name, boolean isOther) {
        this.country = country;
        this.id = id;
        this.type = type;
        this.name = name;
        this.other = isOther;

    }


    @Getter
    private String country;

    @Getter
    private String id;

    @Getter
    private int type;

    @Getter
    private String name;

    @Getter
    private boolean other;

    /**
     * Realm requires this public no-argument constructor to create managed instances.
     */
    public Place2() {

    }
}
