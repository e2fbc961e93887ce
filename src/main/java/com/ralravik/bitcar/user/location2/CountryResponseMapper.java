package com.ralravik.bitcar.user.location2;

import com.ralravik.bitcar.user.geocode.AddressComponent;
import com.ralravik.bitcar.user.geocode.GeocodeResponse;
import com.ralravik.bitcar.user.geocode.GeocodeResult;

import d.c.d.e_2;
import d.c.h_2;
import d.c.i_2;

class CountryResponseMapper implements e_2<GeocodeResponse, i_2<String>> {
  final CountryLookupFunction owner;

  CountryResponseMapper(CountryLookupFunction owner) {
    this.owner = owner;
  }

  @Override
  public i_2<String> apply(GeocodeResponse geocodeResponse) {
    // Only an "OK" status is searched; any other status, or no country component, gives a failed
    // single with "Failed".
    if (geocodeResponse.status.equals("OK")) {
      if (geocodeResponse.results != null) {
        // Results and their components are scanned from last to first, so the last country
        // component found is the one returned.
        for (int i = geocodeResponse.results.size() - 1; i >= 0; i--) {
          GeocodeResult geocodeResult = geocodeResponse.results.get(i);
          if (geocodeResult.addressComponents != null) {
            for (int ii = geocodeResult.addressComponents.size() - 1; ii >= 0; ii--) {
              AddressComponent addressComponent = geocodeResult.addressComponents.get(ii);
              if (addressComponent.types != null) {
                for (int j = 0; j < addressComponent.types.length; j++) {
                  String t = addressComponent.types[j];
                  if (t.equals("country")) {
                    // The short name is the country code form, matching the code returned by the
                    // IP lookup path.
                    return h_2.a(addressComponent.shortName);
                  }
                }
              }
            }
          }
        }
      }
    }
    return h_2.a(new Exception("Failed"));
  }
}
