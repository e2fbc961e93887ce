/*
 * Receives a successful Firebase instance-ID result and registers the device with the backend
 * through the shared ApiClient, sending the token wrapped in a DeviceInfo.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.request.device.DeviceInfo;

class FcmTokenListener implements com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.iid.InstanceIdResult> {

  final HomeActivity homeActivity;

  FcmTokenListener(HomeActivity homeActivity) {
    this.homeActivity = homeActivity;
  }

  @Override public void onSuccess(com.google.firebase.iid.InstanceIdResult instanceIdResult) {
    ApiClient.getInstance().registerDevice(new DeviceInfo(instanceIdResult.getToken()));
  }
}
