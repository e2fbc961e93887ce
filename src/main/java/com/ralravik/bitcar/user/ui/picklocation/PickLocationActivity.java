/*
 * A map screen where the user drags the map to choose a point, which is handed back to the caller
 * as a LatLng plus address text. start launches it for a result, with optional starting
 * coordinates and a dropType. onCreate requests the map asynchronously, and onMapReady then places
 * the camera and installs CameraIdleListener, which keeps pickedLocation and the address views
 * current. confirmLocation returns the pick under the keys dropLocation and dropAddress.
 */
package com.ralravik.bitcar.user.ui.picklocation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.AddressLookupTask;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;

public class PickLocationActivity extends BaseActivity implements OnMapReadyCallback {

   GoogleMap map;

   TextView tvPickTitle;
   TextView tvAddress;
   TextView tvAddressName;
   ImageView ivPickup;
   ImageView ivDestination;

   LatLng pickedLocation;
   AddressLookupTask geocodeTask;

   @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_pick_location);
      // The dropType branch below uses tvPickTitle, ivPickup and ivDestination, so the views are
      // bound first.
      bindViews();

      // A missing extra defaults to 1, the pickup look; only 2 switches the title and marker to
      // the destination variant.
      int dropType = getIntent().getIntExtra("dropType", 1);
      if (dropType == 2) {
         tvPickTitle.setText(R.string.set_destination_location);
         ivPickup.setVisibility(View.INVISIBLE);
         ivDestination.setVisibility(View.VISIBLE);
      }

      SupportMapFragment mapFragment =
              (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
      mapFragment.getMapAsync(this);
   }

   @Override public void onMapReady(GoogleMap googleMap) {
      map = googleMap;
      int accessFineLocation =
              ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
      int accessCoarseLocation =
              ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
      // If neither location permission is granted, nothing below runs: no idle listener is set, so
      // pickedLocation stays null and confirm does nothing.
      if (accessFineLocation == PackageManager.PERMISSION_GRANTED
              || accessCoarseLocation == PackageManager.PERMISSION_GRANTED) {
         map.setMyLocationEnabled(false);

         try {
            // Customise the styling of the base map using a raw resource file.
            boolean success = googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));

            if (!success) {
               Log.e("PickLocationActivity", "Style parsing failed.");
            }
         } catch (Resources.NotFoundException e) {
            Log.e("PickLocationActivity", "Can't find style. Error: ", e);
         }

         // hasExtra is checked first, so an absent extra falls back to the stored user position
         // rather than to the 0 default.
         Double lat = getIntent().hasExtra("lat_init") ? getIntent().getDoubleExtra("lat_init", 0) : dataManager.getLatitude();
         Double lng = getIntent().hasExtra("lng_init") ? getIntent().getDoubleExtra("lng_init", 0) : dataManager.getLongitude();
         moveCamera(lat, lng);

         setCameraIdleListener();
      }
   }

   private void moveCamera(Double lat, Double lng) {
      // If either coordinate is null the camera is not moved; otherwise it jumps, without
      // animation, to that point at zoom 17.
      if (lat != null && lng != null) {
         LatLng initLocation = new LatLng(lat, lng);
         map.moveCamera(CameraUpdateFactory.newLatLngZoom(initLocation, 17.0f));
      }
   }

   private void setCameraIdleListener() {
      map.setOnCameraIdleListener(new CameraIdleListener(this));
   }

   void confirmLocation() {
      // Confirm is ignored until the camera has gone idle at least once, and also while the
      // address view still shows the fetching placeholder, so an unfinished lookup is not returned
      // as the address.
      if (pickedLocation != null) {
         if (!tvAddress.getText().toString()
                 .equals(getString(R.string.fetching_location))) {
            Intent intent = new Intent();
            intent.putExtra("dropLocation", pickedLocation);
            intent.putExtra("dropAddress", tvAddress.getText().toString());
            setResult(Activity.RESULT_OK, intent);
            // Closing through onBackPressed after setResult delivers RESULT_OK and this intent to
            // the caller's onActivityResult.
            onBackPressed();
         }
      }
   }

   void currentLocation() {
      if (map != null) {
         moveCamera(dataManager.getLatitude(), dataManager.getLongitude());
      }
   }

   public static void start(Activity activity, int requestCode, Double lat, Double lng, int dropType) {
      Intent intent = new Intent(activity, PickLocationActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // Coordinates are passed only as a pair; if either is null, the picker starts from the
      // stored user position.
      if (lat != null && lng != null) {
         intent.putExtra("lat_init", lat);
         intent.putExtra("lng_init", lng);
      }
      intent.putExtra("dropType", dropType);
      activity.startActivityForResult(intent, requestCode);
   }
}
