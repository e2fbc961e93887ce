/*
 * Runs the passenger's booking screen on a Google map, from a fare quote or a ride id through
 * driver search, driver on the way, arrival, the trip and completion. onMapReady runs handleIntent
 * only once the map exists: mode 1 binds the quote and starts a countdown, while modes 2 to 4
 * fetch the ride by id. Every ride update goes through updateTripStatus, which chooses views,
 * dialogs, the DriverArrivedFragment and an ETA refresh from the status string. Helper listeners
 * built with this activity (socket, location, push, countdown, API callbacks) are registered here.
 * The paused flag, lastRide, shouldFitCamera and etaShown are shared state that gate dialogs,
 * fragment creation, camera moves and ETA updates.
 */
package com.ralravik.bitcar.user.ui.tripprocessing;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.api.SocketManager;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.request.ride.RideLocation;
import com.ralravik.bitcar.user.model.DirectionsResponse;
import com.ralravik.bitcar.user.model.Ride;
import com.ralravik.bitcar.user.model.RideQuote;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.dialogs.DriverArrivedDialog;
import com.ralravik.bitcar.user.ui.dialogs.DriverCancelBookingDialog;
import com.ralravik.bitcar.user.ui.dialogs.DriverFoundDialog;
import com.ralravik.bitcar.user.ui.emergency.EmergencyActivity;
import com.ralravik.bitcar.user.ui.fragments.DriverArrivedFragment;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.utils.IntentKeys;
import com.ralravik.bitcar.user.utils.MarkerIcons;
import com.ralravik.bitcar.user.utils.SoundPlayer;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import io.socket.emitter.Emitter;
import retrofit2.Response;

import java.util.List;

public class TripProcessingActivity extends BCActivity<TripProcessingView, TripProcessingPresenter> implements OnMapReadyCallback, ApiCallback, TripProcessingView, DriverCancelBookingDialog.CancelBookingListener {


    AppCompatImageView ivPickUpPin;
    CardView cardMeetAddress;
    AppCompatImageView ivProfile;
    TextView tvTitle;
    public TextView tvTime;
    public View reCancelBooking;
    public View viewFindingDriver;
    TextView tvDriverMeetAddress;
    TextView tvDriverMeetTitle;
    View cardEmergency;
    public Ride currentRide;
    private Ride lastRide;

    private GoogleMap googleMap;

    private Marker pickupMarker;
    private Marker driverMarker;


    /**
     * Launch mode read from the intent, 1 by default: 1 is a new booking from a quote, 2 and 3
     * load a ride by id, and 4 is the push case. Only mode 2 hands the finished ride back through
     * setResult.
     */
    int mode = 1;


    /**
     * Set only when a mode 4 intent is the first delivery rather than a later onNewIntent.
     */
    boolean resumeFromPush = false;

    /**
     * True between onPause and onResume; while true, sounds, the cancel dialog and creation of the
     * driver fragment are skipped.
     */
    private boolean paused = false;
    /**
     * True at start and again after refreshPickup, so that the next driver location frames the
     * meet place and the car once, then is cleared.
     */
    private boolean shouldFitCamera = true;
    /**
     * Cleared when the driver fragment is created and set once updateEta had a driver marker to
     * measure from; while false, each driver location update asks for a new ETA.
     */
    private boolean etaShown = false;
    /**
     * Quote id parsed from the "estimate" extra in bindRideInfo and sent by startTrip to create
     * the ride.
     */
    private String rideQuoteId;

    /**
     * Single handler used only for the trip timeout here, so clearing all of its callbacks in
     * updateEta and onDestroy removes just that pending timeout.
     */
    private Handler handler = new Handler();

    String rideId;

    private DriverArrivedFragment driverArrivedFragment;


    /**
     * Gives the compass bearing from the marker's current spot to the new point, in degrees east
     * of true north, for example 90 when the car moves due east. Location.bearingTo does the
     * spherical math; the empty provider names are not used.
     */
    private float calculateBearing(LatLng coordinates, Marker marker) {
        Location newLocation = new Location("");
        Location markerLocation = new Location("");
        newLocation.setLatitude(coordinates.latitude);
        newLocation.setLongitude(coordinates.longitude);
        markerLocation.setLatitude(marker.getPosition().latitude);
        markerLocation.setLongitude(marker.getPosition().longitude);
        return markerLocation.bearingTo(newLocation);
    }

    /**
     * Opens the screen in mode 1 for a new booking. The quote response body is stored as JSON
     * under "estimate" and parsed back as a RideQuote in bindRideInfo. FLAG_ACTIVITY_CLEAR_TOP
     * removes any activities stacked above an existing instance.
     */
    public static void start(Activity activity, Response response, String destination, String pickup, LatLng dropLatLng, LatLng pickupLatLng) {
        Intent intent = new Intent(activity, TripProcessingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(IntentKeys.MODE, 1);
        intent.putExtra("estimate", new Gson().toJson(response.body()));
        intent.putExtra("dropAddress", destination);
        intent.putExtra("pickupAddress", pickup);
        intent.putExtra("dropLocation", dropLatLng);
        intent.putExtra("pickupLocation", pickupLatLng);
        activity.startActivity(intent);
    }


    /**
     * Opens the screen in mode 2 for an existing ride; the caller gets the completed ride as
     * "tripData" JSON in its result, as set by onTripCompleted.
     */
    public static void start(Activity activity, String rideId, int requestCode) {
        Intent intent = new Intent(activity, TripProcessingActivity.class);
        intent.putExtra(IntentKeys.MODE, 2);
        intent.putExtra(IntentKeys.RIDE_ID, rideId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Called from onMapReady and onNewIntent, so googleMap is already set when case 1 adds a
     * marker. Mode 1 reads the stored intent, which onNewIntent replaces before calling here.
     */
    private void handleIntent(Intent intent, boolean onNewIntent) {
        mode = intent.getIntExtra(IntentKeys.MODE, 1);
        switch (mode) {
            case 1:
                LatLng latLng = getIntent().getParcelableExtra("pickupLocation");
                if (latLng != null) {
                    pickupMarker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locate_onmap)));
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20.0f));
                }
                bindRideInfo();
                break;
            case 2:
            case 3:
                if (intent.hasExtra(IntentKeys.RIDE_ID)) {
                    rideId = intent.getStringExtra(IntentKeys.RIDE_ID);
                    fetchTrip(rideId);
                } else {
                    finish();
                }
                break;
            case 4:
                // A repeated push for a screen that already holds a ride just re-renders it with
                // startChat true, so the driver fragment may open an unread chat; no fetch is
                // made.
                if (onNewIntent) {
                    if (currentRide != null) {
                        updateTripStatus(currentRide, true, false);
                    }
                } else {
                    resumeFromPush = true;
                    if (intent.hasExtra(IntentKeys.RIDE_ID)) {
                        rideId = intent.getStringExtra(IntentKeys.RIDE_ID);
                        fetchTrip(rideId);
                    } else {
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * Reuses the single pickup marker if it exists rather than stacking markers, then centres the
     * camera on the point at zoom 20.
     */
    private void setPickupMarker(RideLocation pickup) {
        LatLng latLng = new LatLng(pickup.getLatitude(), pickup.getLongitude());
        if (pickupMarker == null) {
            pickupMarker = googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_locate_onmap)));
        } else {
            pickupMarker.setPosition(latLng);
        }
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20.0f));
    }

    /**
     * Frames the meet place (pickup or destination, depending on status) together with the driver.
     * With no meet place the bounds hold only the driver point, and the camera centres on it.
     */
    private void fitCameraToRide(Ride currentRide, LatLng driverLocation) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        RideLocation meetPlace = getMeetPlace(currentRide);
        if (meetPlace != null) {
            builder.include(new LatLng(meetPlace.getLatitude(), meetPlace.getLongitude()));
        }
        builder.include(driverLocation);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDimensionPixelOffset(R.dimen.dp25)));
    }

    private void fitBounds(LatLng start, LatLng end) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(start);
        builder.include(end);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDimensionPixelOffset(R.dimen.dp30)));
    }

    /**
     * The first location creates the 48 dp car marker and zooms to it. Later fixes rotate it
     * toward the new point and move it. A bearing of exactly 0, which is also what two equal
     * points give, keeps the previous rotation so a stationary car does not snap north.
     */
    public void updateDriverLocation(Double latitude, Double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        if (driverMarker == null) {
            driverMarker = googleMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(MarkerIcons.fromDrawable(getResources().getDrawable(R.drawable.ic_driver_car),
                            getResources().getDimensionPixelOffset(R.dimen.dp48),
                            getResources().getDimensionPixelOffset(R.dimen.dp48))));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 20.0f));
        } else {
            float bearing = calculateBearing(latLng, driverMarker);
            if (bearing != 0f) driverMarker.setRotation(bearing);
            driverMarker.setPosition(latLng);

        }
        if (shouldFitCamera) {
            fitCameraToRide(this.currentRide, latLng);
            shouldFitCamera = false;
        }
        if (!etaShown) updateEta();
    }

    /**
     * Maps status to the point the map should focus on: pickup before the trip starts, destination
     * once it is under way. driver_canceled and unknown statuses give null, and callers then skip
     * the meet place.
     */
    private RideLocation getMeetPlace(Ride currentRide) {
        if (currentRide != null) {
            switch (currentRide.getStatus()) {
                case "no_drivers_available":
                case "accepted":
                case "processing":
                case "driver_arrived":
                    return currentRide.getPickup();
                case "on_the_trip":
                case "wait_for_payment":
                case "completed":
                    return currentRide.getDestination();
            }
        }
        return null;
    }

    /**
     * If the container already holds a DriverArrivedFragment it is updated in place. Otherwise one
     * is created with the ride as JSON, but not while paused. commitNowAllowingStateLoss runs the
     * transaction at once, so the updateEta that follows in updateTripStatus already finds the
     * fragment.
     */
    private void showDriverFragment(Ride ride, boolean startChat) {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.conatainer_arrived);
        if (f instanceof DriverArrivedFragment) {
            DriverArrivedFragment fragment = (DriverArrivedFragment) f;
            fragment.setTripData(ride);
            if (startChat) fragment.openChatIfUnread();
        } else {
            if (!paused) {
                driverArrivedFragment = new DriverArrivedFragment();
                Bundle bundle = new Bundle();
                bundle.putString("trip_data", new Gson().toJson(ride));
                bundle.putBoolean(IntentKeys.OPEN_CHAT, startChat);
                driverArrivedFragment.setArguments(bundle);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.conatainer_arrived, driverArrivedFragment);
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.commitNowAllowingStateLoss();
                // Top and bottom map padding keep markers and camera bounds clear of the overlays
                // shown with the fragment.
                googleMap.setPadding(0, getResources().getDimensionPixelOffset(R.dimen.map_padding_top_driver_arrived), 0,
                        getResources().getDimensionPixelOffset(R.dimen.map_padding_bottom_driver_arrived));
                // Reset so the next driver location triggers updateEta against the new fragment.
                etaShown = false;
            }


        }


    }

    private void showDriverComing(Ride ride, boolean startChat, boolean isResume) {
        // The driver found dialog appears only on a live status change: not when resuming, and
        // only if lastRide is missing or had a different status. Repeated identical events
        // therefore do not stack dialogs.
        if (!isResume && (lastRide == null || !lastRide.getStatus().equals(ride.getStatus()))) {
            DriverFoundDialog dialog = DriverFoundDialog.newInstance(ride.getDriver());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(dialog, "driver_found");
            transaction.commitAllowingStateLoss();
        }

        tvTitle.setAllCaps(true);
        tvTitle.setText(R.string.driver_coming);
        ivProfile.setVisibility(View.VISIBLE);
        cardMeetAddress.setVisibility(View.VISIBLE);
        tvDriverMeetAddress.setText(ride.getPickup().getAddress());
        showDriverFragment(ride, startChat);
    }

    /**
     * Moves the pickup marker to the current meet place and re-arms the one-time camera fit for
     * the next driver location.
     */
    final void refreshPickup(Ride currentRide) {
        RideLocation meetPlace = getMeetPlace(currentRide);
        if (meetPlace != null) setPickupMarker(meetPlace);
        this.shouldFitCamera = true;
    }

    /**
     * Central status handler. It first hides the cancel and searching views, then shows what the
     * status needs. For example, "accepted" shows the driver coming and refreshes the ETA,
     * "processing" only shows the searching view, and "completed" leaves the screen. Unknown
     * statuses change nothing beyond the hidden views. startChat is forwarded to the driver
     * fragment and isResume suppresses the status dialogs.
     */
    public final void updateTripStatus(Ride ride, boolean startChat, boolean isResume) {
        String status = ride.getStatus();
        reCancelBooking.setVisibility(View.GONE);
        viewFindingDriver.setVisibility(View.GONE);
        switch (status) {
            case "no_drivers_available":
                showDriverBusy();
                break;
            case "accepted":
                showDriverComing(ride, startChat, isResume);
                updateEta();
                break;
            case "driver_canceled":
                showCancelDialog(ride);
                break;
            case "driver_arrived":
                showDriverArrived(ride, startChat, isResume);
                updateEta();
                break;
            case "processing":
                viewFindingDriver.setVisibility(View.VISIBLE);
                break;
            case "on_the_trip":
            case "wait_for_payment":
                showOnTheTrip(ride, startChat);
                updateEta();
                // Once the trip has begun, the pickup pin is removed and the route from pickup to
                // destination is requested from the presenter; both ends must be present.
                if (pickupMarker != null) {
                    pickupMarker.remove();
                }
                if (ride.getPickup() != null && ride.getDestination() != null) {
                    presenter.requestTrip(new LatLng(ride.getPickup().getLatitude(), ride.getPickup().getLongitude()),
                            new LatLng(ride.getDestination().getLatitude(), ride.getDestination().getLongitude()));
                }
                break;
            case "completed":
                onTripCompleted(ride);
                break;
        }
        // Saved for the next call, where the dialog checks compare its status with the incoming
        // one.
        lastRide = currentRide;
    }

    /**
     * Plays the same sound for accepted, driver_arrived, on_the_trip, wait_for_payment and
     * completed. There is no sound for other statuses or while paused.
     */
    public final void playStatusSound(Ride ride) {
        if (!paused) {
            String status = ride.getStatus();
            switch (status) {
                case "accepted":
                case "on_the_trip":
                case "driver_arrived":
                case "completed":
                case "wait_for_payment":
                    SoundPlayer.play(this, R.raw.sound_processing);
            }
        }


    }

    /**
     * The dialog reports a confirmed cancel to onCancelConfirmed through this activity as its
     * listener; it is not shown while paused.
     */
    private void showCancelDialog(Ride ride) {
        if (!paused) {
            DriverCancelBookingDialog dialog = DriverCancelBookingDialog.newInstance("");
            dialog.setCancelListener(this);
            dialog.show(getSupportFragmentManager(), "dialog_fragment_driver_cancelled");
        }
    }

    /**
     * The room name is "trip_" followed by the ride id, for example ride "42" joins "trip_42".
     */
    final void joinTripChannel(String rideId) {
        SocketManager.getSocket().emit("join", "trip_" + rideId);
    }

    /**
     * Shows progress and loads the ride by id; tripRequestCallback receives the result.
     */
    final void fetchTrip(String rideId) {
        showProgress();
        ApiClient.getInstance().getTrip(rideId, tripRequestCallback);
    }

    /**
     * Trip status and payment listeners are registered before createTrip, so events that arrive
     * just after creation are not missed. The response comes back to onResponse with the tag
     * "start_trip".
     */
    public final void startTrip() {
        subscribeTripStatus();
        subscribePaymentMethod();
        ApiClient.getInstance().createTrip(rideQuoteId, this);
    }

    /**
     * Posts ActivityRunnable to run after 10000 ms; each updateEta clears it first, so it fires
     * only 10 seconds after the most recent ETA refresh.
     */
    private void scheduleTripTimeout() {
        handler.postDelayed(new ActivityRunnable(this), 10000);
    }

    /**
     * Clears the pending timeout and then reschedules it. With a driver marker, the fragment
     * measures the ETA from the car's position; without one it shows "0 min" and etaShown stays
     * false, so the next driver location retries.
     */
    public final void updateEta() {
        handler.removeCallbacksAndMessages(null);
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.conatainer_arrived);
        if (f instanceof DriverArrivedFragment) {
            if (driverMarker != null) {
                ((DriverArrivedFragment) f).updateEta(driverMarker.getPosition());
                etaShown = true;
            } else {
                ((DriverArrivedFragment) f).setStatusText("0 min");
            }
        }
        scheduleTripTimeout();
    }

    void startLocationUpdates() {
        // A second start (after a ride loads) replaces the first callback instead of leaking it.
        if (locationCallback != null) stopLocationUpdates();
        locationCallback = new LocationUpdateCallback(this);
        // High-accuracy updates every 15000 ms. The device settings are checked first, and only a
        // successful check reaches LocationRequestSuccessListener, which is given this request.
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setInterval(15000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        LocationSettingsRequest locationSettingsRequest = builder.build();
        SettingsClient client = LocationServices.getSettingsClient(this);
        client.checkLocationSettings(locationSettingsRequest)
                .addOnSuccessListener(this, new LocationRequestSuccessListener(this, locationRequest));
    }

    /**
     * Removing all handlers for the event before adding one keeps a single payment listener when
     * startTrip runs again.
     */
    private void subscribePaymentMethod() {
        SocketManager.getSocket().off("change_payment_method");
        SocketManager.getSocket().on("change_payment_method", new PaymentMethodListener(this));
    }

    /**
     * re-register the driver location listener on the socket
     */
    final void subscribeDriverLocation() {
        SocketManager.getSocket().off("driver_location");
        SocketManager.getSocket().on("driver_location", driverLocationListener);
    }


    final void subscribeTripStatus() {
        // Removed first, like the driver location listener, so a reload never adds a second one.
        SocketManager.getSocket().off("update_trip_status");
        SocketManager.getSocket().on("update_trip_status", new TripStatusListener(this));
    }

    /**
     * Follows a loaded ride: status, payment and driver location events, in the trip's room.
     */
    final void startTripTracking() {
        subscribeTripStatus();
        subscribePaymentMethod();
        subscribeDriverLocation();
        joinTripChannel(rideId);
    }

    /**
     * Mode 1 only: loads the passenger photo from the stored session as a circle, reads the pickup
     * address for the title and the quote id for startTrip, then starts the booking countdown.
     */
    private void bindRideInfo() {
        Glide.with(this).load(RealmManager.getInstance().findSession().getPassenger().getPicture())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_man))
                .into(ivProfile);
        Intent intent = getIntent();
        String address = intent.getStringExtra("pickupAddress");
        String quote = intent.getStringExtra("estimate");
        RideQuote rideQuote = new Gson().fromJson(quote, RideQuote.class);
        rideQuoteId = rideQuote.getId();
        tvTitle.setText(address);
        startCountDown();
    }

    private void startCountDown() {
        // Total of 60000 / 10 = 6000 ms with a 1000 ms interval, which gives about six ticks
        // before the timer ends.
        new BookingCountDownTimer(this, 60000 / 10, 1000).start();
    }

    /**
     * Not cancelable, so the only way out is the OK button and its FinishClickListener.
     */
    private void showDriverBusy() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.driver_busy_mess);
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok), new FinishClickListener(this));
        builder.show();
    }

    private void stopLocationUpdates() {
        fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Draws the first leg of the first route as a line through each step's start and end points, 8
     * px wide in a mostly opaque blue, with markers at the first and last points. Null, route-less
     * or leg-less responses draw nothing.
     */
    @Override
    public void showTrip(DirectionsResponse directionsResponse) {
        if (directionsResponse != null) {
            DirectionsResponse.Route[] routes = directionsResponse.getRoutes();
            if (routes.length > 0) {
                DirectionsResponse.Leg[] legs = routes[0].getLegs();
                if (legs.length > 0) {
                    PolylineOptions polylineOptions = new PolylineOptions();
                    polylineOptions.width(8);
                    polylineOptions.color(Color.argb(200, 15, 92, 222));
                    polylineOptions.geodesic(true);

                    DirectionsResponse.Leg leg = legs[0];
                    final DirectionsResponse.Leg.Step[] steps = leg.getSteps();
                    for (DirectionsResponse.Leg.Step step : steps) {
                        polylineOptions.add(new LatLng(step.getStartLocation().getLat(), step.getStartLocation().getLng()));
                        polylineOptions.add(new LatLng(step.getEndLocation().getLat(), step.getEndLocation().getLng()));
                    }

                    googleMap.addPolyline(polylineOptions);
                    if (polylineOptions.getPoints().size() > 0) {
                        List<LatLng> points = polylineOptions.getPoints();
                        LatLng originLatLng = new LatLng(points.get(0).latitude, points.get(0).longitude);
                        LatLng destinationLatLng = new LatLng(points.get(points.size() - 1).latitude, points.get(points.size() - 1).longitude);
                        googleMap.addMarker(
                                new MarkerOptions()
                                        .position(originLatLng)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_circle))
                        );
                        googleMap.addMarker(
                                new MarkerOptions()
                                        .position(destinationLatLng)
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_location))
                        );
                    }
                }
            }
        }

        // Runs even when nothing was drawn, and needs currentRide with both pickup and destination
        // to frame the whole trip.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(currentRide.getPickup().getLatitude(), currentRide.getPickup().getLongitude()));
        builder.include(new LatLng(currentRide.getDestination().getLatitude(), currentRide.getDestination().getLongitude()));
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDimensionPixelOffset(R.dimen.dp30)));
    }

    /**
     * Sets finished and leaves the screen. Mode 2 returns the ride as "tripData" to its caller.
     * Other modes open HomeActivity with TRIP_COMPLETED in a fresh task; CLEAR_TASK removes this
     * activity along with the rest of the old task.
     */
    public void onTripCompleted(Ride ride) {
        finished = true;
        if (mode == 2) {
            Intent result = new Intent();
            result.putExtra("tripData", new Gson().toJson(ride));
            setResult(RESULT_OK, result);
            finish();

        } else {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra(IntentKeys.TRIP_COMPLETED, true);
            intent.putExtra("tripData", new Gson().toJson(ride));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Switches the address card to the drop-off, shows the pickup pin and the emergency card, and
     * updates the driver fragment.
     */
    public void showOnTheTrip(Ride ride, boolean startChat) {
        ivPickUpPin.setVisibility(View.VISIBLE);
        cardEmergency.setVisibility(View.VISIBLE);

        tvDriverMeetTitle.setText(R.string.drop_off);
        tvDriverMeetAddress.setText(ride.getDestination().getAddress());

        tvTitle.setText(R.string.on_the_trip);
        showDriverFragment(ride, startChat);
    }

    /**
     * Shows the arrival dialog with the estimate time under the same live status change rule as
     * showDriverComing, then restyles the meet card and updates the driver fragment.
     */
    public void showDriverArrived(Ride ride, boolean startChat, boolean isResume) {
        if (!isResume && (lastRide == null || !lastRide.getStatus().equals(ride.getStatus()))) {
            DriverArrivedDialog dialog = DriverArrivedDialog.newInstance(ride.getEstimateTime());
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(dialog, "driver_arrived");
            transaction.commitAllowingStateLoss();
        }
        cardMeetAddress.setCardBackgroundColor(getResources().getColor(R.color.white));

        tvDriverMeetTitle.setText(R.string.driver_arrived_att);
        tvTitle.setText(R.string.driver_is_arrived);
        showDriverFragment(ride, startChat);
    }

    @Override
    protected TripProcessingPresenter createPresenter() {
        presenter = new TripProcessingPresenter(this);
        CarApplication.getInstance().getPresenterInjector().injectTripProcessing(presenter);
        return presenter;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        try {
            boolean success = this.googleMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style)
            );
            if (!success) {
                Log.e("TripProcessingActivity", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("TripProcessingActivity", "Can't find style. Error: ", e);
        }
        handleIntent(getIntent(), false);
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * A failed ride request closes the screen, so the user is not left on "finding driver" with
     * back blocked.
     */
    @Override
    public void onFailure(Object body) {
        finish();
    }

    @Override
    public void onResponse(Object tag, Response response) {
        if (tag.equals("start_trip")) {
            this.currentRide = (Ride) response.body();
            if (currentRide != null) {
                this.rideId = currentRide.getRideId();
                updateTripStatus(currentRide, false, false);
                subscribeDriverLocation();
                joinTripChannel(rideId);
            }
        }

    }

    @Override
    public void onError(String message) {
        showToast(message);
        finish();
    }

    @Override
    public void onCancelConfirmed() {
        finished = true;
        Intent mainIntent = new Intent(this, HomeActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    public void cancelBooking() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SocketManager.connect(connectionListener);
        setContentView(R.layout.activity_finding_near_by);
        bindViews();
        viewFindingDriver.setVisibility(View.GONE);
        ivProfile.setVisibility(View.GONE);
        cardMeetAddress.setVisibility(View.GONE);
        ivPickUpPin.setVisibility(View.GONE);
        cardEmergency.setVisibility(View.GONE);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        startLocationUpdates();
    }

    @Override
    protected void onDestroy() {
        SocketManager.disconnect();
        handler.removeCallbacksAndMessages(null);
        stopLocationUpdates();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent becomes the stored one, so a new booking's pickup, address and quote are
        // the ones read.
        setIntent(intent);
        // Cleared before handling, because onNewIntent arrives while paused; otherwise the
        // fragment and dialogs would be skipped. onResume then sees paused as false and does not
        // re-render a second time.
        this.paused = false;
        // A stored Session counts as logged in; without one the user goes to sign-in and this
        // screen closes.
        boolean isLoggedIn = RealmManager.getInstance().findFirst(Session.class) != null;
        if (isLoggedIn) {
            handleIntent(intent, true);
        } else {
            Intent signIn = new Intent(this, SignInActivity.class);
            signIn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(signIn);
            finish();
        }
    }

    @Override
    protected void onPause() {
        this.paused = true;
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Only a resume after a real pause re-renders the current ride, with isResume true so that
        // no dialogs are replayed.
        super.onResume();
        if (paused) {
            this.paused = false;
            if (currentRide != null) {
                updateTripStatus(currentRide, false, true);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Local "pushNotification" broadcasts reach pushReceiver only between onStart and onStop.
        IntentFilter filter = new IntentFilter();
        filter.addAction("pushNotification");
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, filter);
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        super.onStop();
    }

    /**
     * Passes the last known position and ride id when all three are known; otherwise the emergency
     * screen opens without them.
     */
    public void emergencyclick() {
        if (latitude != null && longitude != null && !TextUtils.isEmpty(rideId)) {
            EmergencyActivity.start(this, latitude, longitude, rideId);
        } else {
            startActivity(new Intent(this, EmergencyActivity.class));
        }
    }

    /**
     * Both stay null until a position is stored; emergencyclick checks both before use.
     */
    public Double latitude = null;
    public Double longitude = null;
    LocationCallback locationCallback;
    FusedLocationProviderClient fusedLocationClient;
    /**
     * Set when the screen leaves by completion or a confirmed cancel.
     */
    boolean finished = false;


    private BroadcastReceiver pushReceiver = new PushReceiver(this);

    /**
     * Created with this activity and given to SocketManager.connect in onCreate.
     */
    private SocketManager.ConnectionListener connectionListener = new TripCallback(this);
    ApiCallback tripRequestCallback = new TripRequestCallback(this);
    /**
     * One shared instance, so subscribeDriverLocation can remove it and add it again without
     * duplicates.
     */
    public Emitter.Listener driverLocationListener = new DriverLocationListener(this);
}
