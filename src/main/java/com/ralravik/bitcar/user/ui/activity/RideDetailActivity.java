/*
 * Shows one past ride on a map with a bottom-sheet card of trip, driver, fare and rating details.
 * onCreate starts two independent async steps: getting the map and fetching the trip by the
 * intent's "id" extra. Whichever finishes second draws the route. bindRideDetails draws it if the
 * map already exists, and onMapReady draws it if a ride is already stored, so it is drawn once
 * either way. Drawing also requests directions. onResponse sorts the replies by tag:
 * "map_direction" adds the route polyline, and any other tag is taken as the trip.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.RemoteConfigManager;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.model.DirectionsResponse;
import com.ralravik.bitcar.user.model.Ride;
import com.ralravik.bitcar.user.model.Vehicle;
import com.ralravik.bitcar.user.model.trip.TripResponse;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.DisplayUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.karumi.dexter.Dexter;

public class RideDetailActivity extends BaseActivity
    implements OnMapReadyCallback, ApiCallback {

  /**
   * Set to 600 in onCreate and used as the sheet's peek height.
   */
  int peekHeight;
  String driverPhone;

  /**
   * The bottom-sheet card. Its height is used as the map's bottom padding.
   */
  View card;

  GoogleMap map;

  private LatLng pickupLatLng;
  private LatLng dropLatLng;
  /**
   * Stays null until a trip response carries a ride. onMapReady checks it before drawing.
   */
  private Ride ride;

  /**
   * A null ride changes nothing on screen.
   */
  private void bindRideDetails(Ride ride) {
    if (ride != null) {
      this.ride = ride;
      // driverPhone holds the driver's phone number, which call() dials.
      driverPhone = ride.getDriver().getPhoneNumber();
      TextView tvTitle = findViewById(R.id.tv_title);
      boolean isCancel;

      // Either cancel status counts as cancelled. The title then reads "cancelled" in red instead
      // of the pickup date in black.
      if (ride.getStatus().equals("driver_canceled") || ride.getStatus().equals("passenger_canceled")) {
        isCancel = true;
      } else {
        isCancel = false;
      }

      if (isCancel) {
        tvTitle.setText(getString(R.string.cancelled));
        tvTitle.setTextColor(Color.RED);
      } else {
        tvTitle.setText(DisplayUtils.formatDate(ride.getPickupTime()));
        tvTitle.setTextColor(Color.BLACK);
      }

      ((TextView) findViewById(R.id.tv_date)).setText(DisplayUtils.formatDate(ride.getPickupTime()));
      ((TextView) findViewById(R.id.tv_start_address)).setText(ride.getPickup().getAddress());
      ((TextView) findViewById(R.id.tv_end_address)).setText(ride.getDestination().getAddress());
      // An unknown payment method leaves the field with its layout text.
      if(DisplayUtils.getPaymentMethodName(ride.getPaymentMethod()) != R.string.payment_method_none) {
        ((TextView) findViewById(R.id.tv_payment_method)).setText(
            getString(DisplayUtils.getPaymentMethodName(ride.getPaymentMethod())));
      }

      ((TextView) findViewById(R.id.tv_distance)).setText(ride.getDistance() + " " + ride.getDistanceUnit());
      ((TextView) findViewById(R.id.tv_price)).setText(ride.getFare().getCurrencyCode() + " " + ride.getFare().getValue());

      com.bumptech.glide.Glide.with(this)
          .load(ride.getDriver().getPicture())
          .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_man).circleCrop())
          .into((ImageView) findViewById(R.id.iv_driver_pic));
      ((TextView) findViewById(R.id.tv_name)).setText(
          ride.getDriver().getName().getDisplayFirstName() + " " + ride.getDriver().getName().getDisplayLastName());

      // With no driver documents or no vehicle, the model and plate fields keep their layout text.
      Vehicle vehicle = null;
      if (ride.getDriver().getDocuments() != null) vehicle = ride.getDriver().getDocuments().getVehicle();

      if (vehicle != null) {
        ((TextView) findViewById(R.id.tv_car_model)).setText(vehicle.getModel());
        ((TextView) findViewById(R.id.tv_car_number)).setText(vehicle.getLicensePlate());
      }

      ((TextView) findViewById(R.id.tv_car)).setText(ride.getVehicleType().getName());
      ((TextView) findViewById(R.id.tv_car_name)).setText(ride.getVehicleType().getName());

      // A missing rating or point counts as "0". The rating is hidden for "0" or a cancelled ride.
      // Otherwise it is truncated to an int, so "4.7" becomes 4 and shows four_star with
      // ic_rate4_selected.
      String rating = "0";
      if (ride.getRating() != null)
        rating = ride.getRating().getPoint();
      if (rating == null)
        rating = "0";
      if (isCancel || rating.equals("0")) {
        findViewById(R.id.tv_rating).setVisibility(View.GONE);
        findViewById(R.id.imgRating).setVisibility(View.GONE);
      } else {
        ((TextView) findViewById(R.id.tv_rating)).setText(getRatingString((int) Float.parseFloat(rating)));
        findViewById(R.id.imgRating).setBackgroundResource(getRatingDrawable(((int) Float.parseFloat(rating))));
      }

      // Show route
      showRouteOnMap(ride);
    }
  }

  private void showRouteOnMap(Ride ride) {
    // If the map is not ready yet, the route is skipped; onMapReady draws it later.
    if (this.map != null) {
      // The padding keeps the route above the card. Before the card is laid out its height is 0,
      // so no padding is added.
      map.setPadding(0, 0, 0, card.getHeight());

      pickupLatLng = new LatLng(ride.getPickup().getLatitude(), ride.getPickup().getLongitude());
      dropLatLng = new LatLng(ride.getDestination().getLatitude(), ride.getDestination().getLongitude());

      MarkerOptions pickupMarkerOptions = new MarkerOptions();
      pickupMarkerOptions.position(pickupLatLng);
      pickupMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_circle));
      this.map.addMarker(pickupMarkerOptions);

      MarkerOptions dropMarkerOptions = new MarkerOptions();
      dropMarkerOptions.position(dropLatLng);
      dropMarkerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_location));
      this.map.addMarker(dropMarkerOptions);

      LatLngBounds.Builder latLngBoundsBuilder = new LatLngBounds.Builder();
      latLngBoundsBuilder.include(pickupLatLng);
      latLngBoundsBuilder.include(dropLatLng);

      // The camera fits both points with dp30 of padding.
      this.map.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), getResources().getDimensionPixelOffset(R.dimen.dp30)));
      // The reply comes back to onResponse, where it is handled under the "map_direction" tag.
      ApiClient.getInstance().getDirections(pickupLatLng, dropLatLng, RemoteConfigManager.getInstance().getDirectionKey(), this);
    }
  }

  /**
   * The progress indicator stays until the trip reply, or any failure or error, hides it.
   */
  private void loadRideDetails() {
    showProgress("");
    ApiClient.getInstance().getTrip(getIntent().getStringExtra("id"), this);
  }

  @Override
  public void onMapReady(GoogleMap googleMap) {
    this.map = googleMap;
    try {
      // Customise the styling of the base map using a JSON object defined
      // in a raw resource file.
      boolean success = this.map.setMapStyle(MapStyleOptions.loadRawResourceStyle(
          this, R.raw.map_style));

      // setMapStyle returns false when the style cannot be parsed. The map then keeps its default
      // look, and only the error is logged.
      if (!success) {
        Log.e("RideDetailActivity", "Style parsing failed.");
      }
    } catch (Resources.NotFoundException e) {
      Log.e("RideDetailActivity", "Can't find style. Error: ", e);
    }
    if (ride != null) showRouteOnMap(ride);
  }

  /**
   * Hides progress whichever request failed, directions included.
   */
  @Override public void onFailure(Object tag) {
    hideProgress();
  }

  @Override public void onResponse(Object tag, retrofit2.Response response) {
    if (tag.equals("map_direction")) {
      DirectionsResponse directionResponse = (DirectionsResponse) response.body();


      if (directionResponse != null) {
        DirectionsResponse.Route[] routes = directionResponse.getRoutes();

        // Only the first route and its first leg are drawn.
        if (routes.length > 0) {
          DirectionsResponse.Leg[] legs = routes[0].getLegs();

          if (legs.length > 0) {
            PolylineOptions polylineOptions = new PolylineOptions();
            polylineOptions.width(8.0F);
            polylineOptions.color(Color.argb(200, 15, 92, 222));
            polylineOptions.geodesic(true);

            DirectionsResponse.Leg.Step[] steps = legs[0].getSteps();
            // Each step adds its start and end points, so the line joins step endpoints with
            // straight segments. Three steps give six points.
            for (DirectionsResponse.Leg.Step step : steps) {
              polylineOptions.add(new LatLng(step.getStartLocation().getLat(), step.getStartLocation().getLng()));
              polylineOptions.add(new LatLng(step.getEndLocation().getLat(), step.getEndLocation().getLng()));
            }

            this.map.addPolyline(polylineOptions);
          }
        }
      }
    } else {
      // Only the trip path hides progress, because no progress is shown for the directions
      // request.
      hideProgress();
      TripResponse tripResponse = (TripResponse) response.body();
      if (tripResponse.getSuccess()) {
        bindRideDetails(tripResponse.getData());
      }
    }
  }

  @Override public void onError(String message) {
    hideProgress();
    showToast(message);
  }

  @Override public void back() {
    onBackPressed();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ride_detail);
    bindViews();

    // card must already be bound here. The sheet opens expanded with a 600 px peek height.
    final BottomSheetBehavior behavior = BottomSheetBehavior.from(card);
    peekHeight = 600;
    behavior.setPeekHeight(peekHeight);
    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    behavior.setBottomSheetCallback(new RideDetailSheetCallback(this));

    // The map arrives asynchronously through onMapReady(). The ride details may come back first;
    // onMapReady then draws the route.
    SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    // Map and trip requests run in parallel, and either order of arrival works.
    mapFragment.getMapAsync(this);
    loadRideDetails();

    // View.post queues the task on the UI thread, so it runs after onCreate has finished.
    card.post(new RideDetailPeekHeightTask(this));
  }

  /**
   * Dexter checks the CALL_PHONE permission and passes the outcome to
   * RideDetailCallPermissionListener with this activity.
   */
  void call() {
    Dexter.withActivity(this)
        .withPermission(Manifest.permission.CALL_PHONE)
        .withListener(new RideDetailCallPermissionListener(this))
        .check();
  }

  /**
   * Opens a chooser for any app that handles ACTION_SEND, with the support address and report
   * subject filled in and an empty body.
   */
  void onReportClick() {
    Intent emailIntent = new Intent(Intent.ACTION_SEND);
    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@helpdesk.example"});

    emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_email_subject));
    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
    emailIntent.putExtra(Intent.EXTRA_CC, "");
    emailIntent.setType("text/html");
    startActivity(Intent.createChooser(emailIntent, "Send mail"));
  }

  /**
   * Ratings 1 to 4 map to their own strings, and any other value gives five_star, so 0 or 7
   * returns five_star.
   */
  public int getRatingString(int rating) {
    if (rating == 1) {
      return R.string.one_star;
    } else if (rating == 2) {
      return R.string.two_star;
    } else if (rating == 3) {
      return R.string.three_star;
    } else if (rating == 4) {
      return R.string.four_star;
    } else {
      return R.string.five_star;
    }
  }

  /**
   * Ratings 1 to 5 map to their own drawables, and any other value falls back to
   * ic_rate1_selected.
   */
  public int getRatingDrawable(int rating) {
    if (rating == 1)
      return R.drawable.ic_rate1_selected;
    else if (rating == 2)
      return R.drawable.ic_rate2_selected;
    else if (rating == 3)
      return R.drawable.ic_rate3_selected;
    else if (rating == 4)
      return R.drawable.ic_rate4_selected;
    else if (rating == 5)
      return R.drawable.ic_rate5_selected;
    else
      return R.drawable.ic_rate1_selected;
  }

}
