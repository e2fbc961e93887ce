// Stand-in for the Places compat entry point: hands out the GeoDataClient stand-in.
package com.google.android.libraries.places.compat;

import android.content.Context;

public class Places {
    private Places() {
    }

    public static GeoDataClient getGeoDataClient(Context context) {
        return new GeoDataClient();
    }

    public static GeoDataClient getGeoDataClient(Context context, PlacesOptions options) {
        return new GeoDataClient();
    }
}
