/*
 * Pulls a country code out of a geocode response for CountryLookupFunction's fallback. It emits
 * the short name of the first component typed "country" and an error otherwise.
 */
package com.ralravik.bitcar.user.location2;

import com.ralravik.bitcar.user.geocode.AddressComponent;
import com.ralravik.bitcar.user.geocode.GeocodeResponse;
import com.ralravik.bitcar.user.geocode.GeocodeResult;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

class CountryResponseMapper implements Function<GeocodeResponse, ObservableSource<String>> {
  final CountryLookupFunction owner;

  CountryResponseMapper(CountryLookupFunction owner) {
    this.owner = owner;
  }

  @Override
  public ObservableSource<String> apply(GeocodeResponse geocodeResponse) {
    if (geocodeResponse.status.equals("OK")) {
      if (geocodeResponse.results != null) {
        // Results and their components are scanned from last to first. With results [street
        // address, city, country], the country-level entry at the end is checked first and its
        // short name wins.
        for (int i = geocodeResponse.results.size() - 1; i >= 0; i--) {
          GeocodeResult geocodeResult = geocodeResponse.results.get(i);
          if (geocodeResult.addressComponents != null) {
            for (int j = geocodeResult.addressComponents.size() - 1; j >= 0; j--) {
              AddressComponent addressComponent = geocodeResult.addressComponents.get(j);
              if (addressComponent.types != null) {
                for (int k = 0; k < addressComponent.types.length; k++) {
                  String type = addressComponent.types[k];
                  if (type.equals("country")) {
                    return Observable.just(addressComponent.shortName);
                  }
                }
              }
            }
          }
        }
      }
    }
    // A non-OK status, null lists and a response with no country component all end in the same
    // "Failed" error.
    return Observable.error(new Exception("Failed"));
  }
}
