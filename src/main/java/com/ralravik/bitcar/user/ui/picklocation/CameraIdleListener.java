package com.ralravik.bitcar.user.ui.picklocation;

import com.ralravik.bitcar.user.utils.AddressLookupTask;
import com.google.android.gms.maps.GoogleMap;

/**
 * Runs when the camera stops moving, taking the map centre as the picked location and looking up
 * its address.
 */
class CameraIdleListener implements GoogleMap.OnCameraIdleListener {

   final PickLocationActivity act;

   CameraIdleListener(PickLocationActivity act) {
      this.act = act;
   }

   @Override public void onCameraIdle() {
      act.pickedLocation = act.map.getCameraPosition().target;

      // Cancels the earlier lookup so a slow, stale result cannot overwrite the address of the
      // newer position.
      if (act.geocodeTask != null) {
         act.geocodeTask.cancel(true);
      }
      act.geocodeTask = new AddressLookupTask(act.tvAddressName, act.tvAddress, act);
      act.geocodeTask.execute(act.pickedLocation);
   }
}
