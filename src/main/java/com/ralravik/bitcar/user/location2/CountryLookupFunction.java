package com.ralravik.bitcar.user.location2;

import android.content.Context;

import com.ralravik.bitcar.user.RemoteConfigManager;
import com.ralravik.bitcar.user.geoip.IpInfo;
import com.ralravik.bitcar.user.storage.UserPreferences;

import d.c.d.e_2;
import d.c.h_2;
import d.c.i_2;

class CountryLookupFunction implements e_2<IpInfo, i_2<String>> {
  final CountryLookupTask owner;

  CountryLookupFunction(CountryLookupTask owner) {
    this.owner = owner;
  }

  @Override public i_2<String> apply(IpInfo ipInfo) {
    // A successful IP lookup gives the country code directly; no geocoding request is made.
    if (ipInfo.status.equalsIgnoreCase("success")) {
      return h_2.a(ipInfo.countryCode);
    } else {
      // Fall back to reverse geocoding the last stored position
      Double latitude = UserPreferences.getInstance((Context)owner.params).getLatitude();
      Double longitude = UserPreferences.getInstance((Context)owner.params).getLongitude();
      // The geocode result goes through CountryResponseMapper, which turns a failed lookup into an
      // error.
      return owner.settingsSource
          .geocode(latitude, longitude, RemoteConfigManager.getInstance().getDirectionKey())
          .a(new CountryResponseMapper(CountryLookupFunction.this));
    }
  }
}
