// Stand-in for LocationSettingsResponse: the answer of a successful settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
