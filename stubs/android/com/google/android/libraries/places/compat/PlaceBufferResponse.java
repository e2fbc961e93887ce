// Stand-in for the Places compat PlaceBufferResponse: the places a getPlaceById call found.
package com.google.android.libraries.places.compat;

import com.google.android.gms.common.data.AbstractDataBuffer;

import java.util.List;

public class PlaceBufferResponse extends AbstractDataBuffer<Place> {
    PlaceBufferResponse(List<Place> places) {
        super(places);
    }

    // The place list needs no third-party attributions.
    public CharSequence getAttributions() {
        return null;
    }
}
