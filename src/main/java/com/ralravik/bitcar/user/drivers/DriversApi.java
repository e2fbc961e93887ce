package com.ralravik.bitcar.user.drivers;

import com.ralravik.bitcar.user.location.LocationListResponse;

import d.c.h_2;

import i.c.f_2;
import i.c.i_2;
import i.c.s;

public interface DriversApi {

    /**
     * The doubles are written into the query as text, one value each for latitude and longitude.
     */
    @f_2("drivers/get_nearby_drivers")
    h_2<LocationListResponse> getNearbyDrivers(
            @i_2("Authorization") String sessionKey,
            @s("latitude") double latitude,
            @s("longitude") double longitude
    );
}
