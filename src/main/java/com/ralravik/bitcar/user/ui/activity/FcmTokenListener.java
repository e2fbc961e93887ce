package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.request.device.DeviceInfo;

/**
 * Sends the new Firebase instance ID token to the backend as this device's registration.
 */
class FcmTokenListener implements b.e.a.a.h.g_2<com.google.firebase.iid.a_2> {

  final HomeActivity homeActivity;

  FcmTokenListener(HomeActivity homeActivity) {
    this.homeActivity = homeActivity;
  }

  @Override public void onSuccess(com.google.firebase.iid.a_2 instanceIdResult) {
    ApiClient.getInstance().registerDevice(new DeviceInfo(instanceIdResult.a()));
  }
}
