/*
 * Holds a latitude and a longitude as boxed Doubles, so either one may be null.
 */
package com.ralravik.bitcar.user.model3;

public class GeoLocation {

    public Double latitude;
    public Double longitude;

    public GeoLocation(Double latitude, Double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
