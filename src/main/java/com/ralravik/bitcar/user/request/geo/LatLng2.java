/*
 * Holds a latitude and longitude pair in public, mutable fields.
 */
package com.ralravik.bitcar.user.request.geo;

public class LatLng2 {
    public double latitude;
    public double longitude;

    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
