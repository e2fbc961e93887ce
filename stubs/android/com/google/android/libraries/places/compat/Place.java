// Stand-in for the Places compat Place: one entry of the place list that ships beside GeoDataClient.
package com.google.android.libraries.places.compat;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    String getId();

    CharSequence getName();

    CharSequence getAddress();

    LatLng getLatLng();

    CharSequence getPhoneNumber();

    Uri getWebsiteUri();
}
