/*
 * Works out the user's country code from IP info. A successful lookup emits its country code
 * directly. Any other status reverse-geocodes the last stored latitude and longitude, and
 * CountryResponseMapper picks the country from that response.
 */
package com.ralravik.bitcar.user.location2;

import com.ralravik.bitcar.user.RemoteConfigManager;
import com.ralravik.bitcar.user.geoip.IpInfo;
import com.ralravik.bitcar.user.storage.UserPreferences;

import io.reactivex.functions.Function;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

class CountryLookupFunction implements Function<IpInfo, ObservableSource<String>> {
  final CountryLookupTask owner;

  CountryLookupFunction(CountryLookupTask owner) {
    this.owner = owner;
  }

  @Override public ObservableSource<String> apply(IpInfo ipInfo) {
    // The status is compared ignoring case, so "Success" also counts.
    if (ipInfo.status.equalsIgnoreCase("success")) {
      return Observable.just(ipInfo.countryCode);
    } else {
      // Fall back to reverse geocoding the last stored position
      Double latitude = UserPreferences.getInstance(owner.params).getLatitude();
      Double longitude = UserPreferences.getInstance(owner.params).getLongitude();
      return owner.mapsRepository
          .geocode(latitude, longitude, RemoteConfigManager.getInstance().getDirectionKey())
          .flatMap(new CountryResponseMapper(this));
    }
  }
}
