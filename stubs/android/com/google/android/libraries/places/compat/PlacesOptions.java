// Stand-in for the Places compat PlacesOptions: no options are read by the place list stand-in.
package com.google.android.libraries.places.compat;

public final class PlacesOptions {
    private PlacesOptions() {
    }
}
