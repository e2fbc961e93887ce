/*
 * Drives the home map: onCreateView asks for the map and the profile, and onMapReady styles the
 * map, shows the stored position and, with fine location permission, starts location updates. Each
 * position goes through showPosition. Its first call places the passenger marker, zooms to it, and
 * starts the nearby-car refresh loop and the country lookup; later calls only move the marker. The
 * loop runs on a handler, restarted in onResume and stopped in onPause. The presenter answers
 * through the HomeView methods.
 */
package com.ralravik.bitcar.user.ui.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.base.BCSupportFragment;
import com.ralravik.bitcar.user.location.LocationData;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.ProfileEnvelope;
import com.ralravik.bitcar.user.model3.GeoLocation;
import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.dialogs.UpdateProfileDialog;
import com.ralravik.bitcar.user.ui.selectaddress.SelectDestinationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Home content: the map with the passenger's position and the nearby cars, the profile button
 * that opens the drawer, and the pickup and destination fields that open the address search.
 */
public class HomeFragment extends BCSupportFragment<HomeView, HomePresenter> implements HomeView, OnMapReadyCallback {

    // Nearby cars are fetched again every 30 seconds while the screen is resumed.
    private static final long REFRESH_INTERVAL = 30000L;

    /**
     * Set by HomeFragment_ViewBinding and nulled on unbind, which is why showUserInfo checks it.
     */
    ImageView ivProfile;

    private GoogleMap googleMap;
    /**
     * Stays null until the first position arrives; that null marks the first showPosition call and
     * gates refresh and myLocation.
     */
    private Marker passengerMarker;
    /**
     * Markers from the last nearby-car result, all removed before the next result is drawn.
     */
    private final List<Marker> carMarkers = new ArrayList<>();
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * refresh posts refreshRunnable on this handler and removes any pending post first.
     */
    private final Handler handler = new Handler();
    private final RefreshRunnable refreshRunnable = new RefreshRunnable(this);
    /**
     * Built once and reused, so repeated lookup failures show a single dialog instead of stacking
     * new ones.
     */
    private AlertDialog countryDialog;

    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            Location location = result.getLastLocation();
            // A missing location, or a fragment without a context, skips the update.
            if (location == null || getContext() == null) return;
            // Stored for the screens that start from the passenger's position.
            UserPreferences.getInstance(getContext()).setLatitude(String.valueOf(location.getLatitude()));
            UserPreferences.getInstance(getContext()).setLongitude(String.valueOf(location.getLongitude()));
            showPosition(location.getLatitude(), location.getLongitude());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        bindViews(view);
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        presenter.loadProfile();
        return view;
    }

    @Override
    protected HomePresenter createPresenter() {
        presenter = new HomePresenter(this);
        CarApplication.getInstance().getPresenterInjector().injectHome(presenter);
        return presenter;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(getContext(), R.raw.map_style));
        // The stored position shows at once; the location updates then move it.
        GeoLocation stored = presenter.getStoredLocation();
        if (stored.latitude != null && stored.longitude != null) {
            showPosition(stored.latitude, stored.longitude);
        }
        // Without fine location permission no updates are requested and fusedLocationClient stays
        // null, which onDestroyView checks.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(getContext());
            // Updates are asked for every 15 seconds at high accuracy.
            fusedLocationClient.requestLocationUpdates(LocationRequest.create().setInterval(15000L)
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY), locationCallback, null);
        }
    }

    /**
     * The first position centres the map and starts the nearby cars and the country lookup.
     */
    void showPosition(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        // Example: a stored position places the marker first, and the first live update then only
        // moves it, so the refresh loop and the country lookup start from the first position only.
        if (passengerMarker == null) {
            passengerMarker = googleMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_circle)));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
            refresh();
            presenter.fetchCountry(getContext());
        } else {
            passengerMarker.setPosition(latLng);
        }
    }

    void refresh() {
        // Removing the pending run first keeps a single loop when onResume and the first position
        // both call refresh.
        handler.removeCallbacks(refreshRunnable);
        // Before the first position the loop still posts its next run but asks for no cars.
        if (passengerMarker != null) {
            presenter.loadNearbyCars(passengerMarker.getPosition().latitude, passengerMarker.getPosition().longitude);
        }
        // Example: a refresh at resume posts the next one 30 seconds later unless onPause removes
        // it.
        handler.postDelayed(refreshRunnable, REFRESH_INTERVAL);
    }

    void retry() {
        presenter.fetchCountry(getContext());
    }

    void currentLocation() {
        openSelectDestination(0);
    }

    void selectDestination() {
        openSelectDestination(1);
    }

    /**
     * type 0 edits the pickup, which starts at the passenger's position, and 1 the destination.
     */
    private void openSelectDestination(int type) {
        Intent intent = new Intent(getActivity(), SelectDestinationActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    void myLocation() {
        // Does nothing until the first position has placed the marker.
        if (passengerMarker != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(passengerMarker.getPosition(), 16f));
        }
    }

    /**
     * The host must be HomeActivity for this cast.
     */
    void profileClick() {
        ((HomeActivity) getActivity()).openDrawer();
    }

    @Override
    public void showUserInfo(ProfileEnvelope profile) {
        UserProfile user = profile.getData();
        // Missing profile data or an unbound image view stops here, before both the image and the
        // dialog.
        if (user == null || ivProfile == null) return;
        Glide.with(this).load(user.getPicture())
                .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_man))
                .into(ivProfile);
        // An incomplete profile is asked for until the dialog has saved it once ("_f").
        if (isResumed() && user.isProfileIncomplete() && !UserPreferences.getInstance(getContext()).isProfileUpdated()) {
            UpdateProfileDialog.newInstance(user).show(getFragmentManager(), "update_profile");
        }
    }

    /**
     * The country lookup failed: the dialog's OK runs it again.
     */
    @Override
    public void showCountryNotFound() {
        // A detached or finishing activity cannot show the dialog, so the call is dropped.
        if (getActivity() == null || getActivity().isFinishing()) return;
        if (countryDialog == null) {
            countryDialog = new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.can_not_determine_your_country)
                    .setPositiveButton(R.string.ok, new DismissRetryListener(this))
                    .create();
        }
        if (!countryDialog.isShowing()) countryDialog.show();
    }

    /**
     * Receives the country code found by the lookup and stores that country's top-up token price
     * (1) and police number (2).
     */
    @Override
    public void loadCountrySettings(String countryCode) {
        ApiClient.getInstance().getCountry(countryCode, 1);
        ApiClient.getInstance().getCountry(countryCode, 2);
    }

    @Override
    public void showNearbyCars(List<LocationData> cars) {
        // Results that arrive before the map is ready are dropped, and a later refresh draws the
        // cars.
        if (googleMap == null) return;
        for (Marker marker : carMarkers) marker.remove();
        carMarkers.clear();
        for (LocationData car : cars) {
            // Cars without a location are skipped, so fewer markers than results can appear.
            if (car.location == null) continue;
            // GeoJSON order: longitude first.
            LatLng latLng = new LatLng(car.location.coordinates[1], car.location.coordinates[0]);
            carMarkers.add(googleMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_driver_car))));
        }
    }

    @Override
    public void showError(ApiError error) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the loop on each resume; before the first position it only schedules the next
        // run.
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the loop while the fragment is not resumed.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onDestroyView() {
        // The client is null when permission was missing in onMapReady, since nothing was
        // requested then.
        if (fusedLocationClient != null) fusedLocationClient.removeLocationUpdates(locationCallback);
        super.onDestroyView();
    }
}
