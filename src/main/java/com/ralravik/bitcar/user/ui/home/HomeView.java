/*
 * Screen contract through which the home callbacks push profile data, nearby car locations and
 * country lookup results to the UI.
 */
package com.ralravik.bitcar.user.ui.home;

import java.util.List;

import com.ralravik.bitcar.user.base.BaseView;
import com.ralravik.bitcar.user.model.ProfileEnvelope;
import com.ralravik.bitcar.user.location.LocationData;

interface HomeView extends BaseView {

  void showUserInfo(ProfileEnvelope profile);

  void showCountryNotFound();

  void showNearbyCars(List<LocationData> cars);

  void loadCountrySettings(String countryCode);
}
