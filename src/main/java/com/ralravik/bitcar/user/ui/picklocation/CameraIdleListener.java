/*
 * Runs whenever the map stops moving. It records the camera centre as the activity's picked
 * location and reverse-geocodes it into the two address views, first cancelling any lookup still
 * running so that only the newest result lands.
 */
package com.ralravik.bitcar.user.ui.picklocation;

import com.ralravik.bitcar.user.utils.AddressLookupTask;
import com.google.android.gms.maps.GoogleMap;

class CameraIdleListener implements GoogleMap.OnCameraIdleListener {

   final PickLocationActivity activity;

   CameraIdleListener(PickLocationActivity activity) {
      this.activity = activity;
   }

   @Override public void onCameraIdle() {
      activity.pickedLocation = activity.map.getCameraPosition().target;

      if (activity.geocodeTask != null) {
         activity.geocodeTask.cancel(true);
      }
      activity.geocodeTask = new AddressLookupTask(activity.tvAddressName, activity.tvAddress, activity);
      activity.geocodeTask.execute(activity.pickedLocation);
   }
}
