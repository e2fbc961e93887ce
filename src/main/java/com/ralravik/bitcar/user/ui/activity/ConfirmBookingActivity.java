/*
 * Drives the ride confirmation screen: a map of the route, the vehicle types with fare estimates,
 * and payment, time, note and coupon choices. onCreate reads the addresses and coordinates and
 * loads vehicle types. When they arrive, the first vehicle is selected and estimates are
 * requested; each estimate reply updates the selected vehicle's fare. All server replies return
 * through onResponse and are told apart by tag. Changing payment clears any coupon and requests
 * estimates again. Confirming posts a RideRequest built from the selected estimate's token.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.request.ride.RideRequest;
import com.ralravik.bitcar.user.request.ride.RideLocation;
import com.ralravik.bitcar.user.adapter.VehicleAdapter;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.RemoteConfigManager;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.model.DirectionsResponse;
import com.ralravik.bitcar.user.model.RideEstimate;
import com.ralravik.bitcar.user.model.VehicleOption;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.ui.dialogs.MoreOptionsDialog;
import com.ralravik.bitcar.user.ui.paymentmethod.SelectPaymentMethodActivity;
import com.ralravik.bitcar.user.ui.selectaddress.SelectDestinationActivity;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;
import com.ralravik.bitcar.user.utils.AmountFormatter;
import com.ralravik.bitcar.user.utils.AppUtils;
import com.ralravik.bitcar.user.utils.IntentKeys;
import com.google.android.gms.maps.CameraUpdate;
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

import java.util.List;

/**
 * First page when the user have selected a destination and need to confirm
 * the booking of a ride.
 */
public class ConfirmBookingActivity extends BaseActivity implements OnMapReadyCallback, ApiCallback,
        CardActionListener, GoogleMap.OnMapLoadedCallback {
    private String dropAddress, pickupAddress;
    private LatLng dropLatLng, pickupLatLng;
    private GoogleMap map;
    private List<RideEstimate> estimates;
    private VehicleAdapter vehicleAdapter;
    private RideEstimate selectedEstimate;
    /**
     * Empty strings mean no card, no chosen pickup time and no note. couponCode stays null until a
     * coupon is applied and is set back to null by resetFare.
     */
    private String paymentCardId = "", pickupTime = "", note = "", couponCode;
    /**
     * The payment method starts at 1, the same default used when a payment result carries no
     * method.
     */
    private byte paymentMethodType = 1;
    /**
     * Request codes for the pickup time and payment screens. The coupon screen uses the literal
     * 19.
     */
    private static final Integer REQUEST_TIME = 1232, REQUEST_PAYMENT = 1233;
    /**
     * tvFare shows the price in effect, tvOldFare the struck-through base fare after a coupon, and
     * tvApplyCoupon either the apply label or the applied code.
     */
    TextView tvFare;
    TextView tvOldFare;
    TextView tvApplyCoupon;

    /**
     * Reports a change when the method differs, or when a non-empty card id differs from the
     * stored one. An empty or null incoming card id compares the method only. Example: stored (2,
     * "c1") with incoming (2, "c2") is a change, but incoming (2, "") is not.
     */
    private boolean isPaymentChanged(byte paymentMethodType, String paymentCardId) {
        if (TextUtils.isEmpty(paymentCardId)) {
            return paymentMethodType != this.paymentMethodType;
        }
        return paymentMethodType != this.paymentMethodType || !paymentCardId.equals(this.paymentCardId);
    }

    @Override
    public void back() {
        onBackPressed();
    }

    void more() {
        MoreOptionsDialog moreOptionsDialog = MoreOptionsDialog.newInstance(note);
        moreOptionsDialog.show(getSupportFragmentManager(), "more_options");
    }

    void cash() {
        // Passes the fare text as shown, which may already be a discounted price.
        SelectPaymentMethodActivity.start(this, tvFare.getText().toString(),
                paymentMethodType, paymentCardId, REQUEST_PAYMENT);
    }

    void selectTime() {
        startActivityForResult(new Intent(this, PickupTimeActivity.class), REQUEST_TIME);
    }

    void clickCoupon() {
        // Without a selected estimate token there is nothing to validate the coupon against, so
        // the tap does nothing.
        if (selectedEstimate != null && !TextUtils.isEmpty(selectedEstimate.getToken())) {
            // 19 is the request code that onActivityResult matches to read the code and the new
            // price.
            ApplyCouponActivity.start(this, selectedEstimate.getToken(), couponCode, paymentMethodType, 19);
        }
    }

    void confirm() {
        confirmBooking();
    }

    void click() {

    }

    void setCurrentLocation() {
        if (map != null) {
            moveCameraToCurrentLocation();
        }
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results, or results without data, are ignored for all three request codes.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_TIME) {
                pickupTime = data.getStringExtra("time");
                ((TextView) findViewById(R.id.tv_time)).setText(pickupTime);
            } else if (requestCode == REQUEST_PAYMENT) {
                String cardId = data.getStringExtra("card_id");
                byte method = data.getByteExtra("method", (byte) 1);

                // Nothing happens unless the method or the card changed, so picking the same
                // payment again keeps any coupon.
                if (isPaymentChanged(method, cardId)) {
                    this.paymentMethodType = method;
                    this.paymentCardId = cardId;

                    // Clears the coupon before new estimates are fetched, because the coupon
                    // screen validated it with the previous payment method.
                    resetFare();

                    int paymentMethodRes = AppUtils.getPaymentMethodLabelRes(paymentMethodType);
                    // The payment label keeps its old text when the method maps to the "none"
                    // string.
                    if (paymentMethodRes != R.string.payment_method_none) {
                        TextView paymentMethod = findViewById(R.id.tv_payment_method);
                        paymentMethod.setText(getString(paymentMethodRes));
                    }
                    requestEstimate();
                }

            } else if (requestCode == 19) {
                final String code = data.getStringExtra(IntentKeys.COUPON_CODE);
                // Defaults to 0.0 when the coupon screen sends no price.
                final double newPrice = data.getDoubleExtra(IntentKeys.DISCOUNT, 0.0);
                if (selectedEstimate != null) {
                    tvOldFare.setVisibility(View.VISIBLE);
                    // The estimate's base fare goes into the struck-through old fare, also when a
                    // coupon was applied before.
                    tvOldFare.setText(String.format("%s %s", selectedEstimate.getCurrencyCode(), AmountFormatter.formatAmount(selectedEstimate.getEstimate())));
                    // Example: an estimate of 20 and a new price of 15 show 20 struck through and
                    // 15 as the fare, each after the currency code and formatted by
                    // AmountFormatter.
                    tvFare.setText(String.format("%s %s", selectedEstimate.getCurrencyCode(), AmountFormatter.formatAmount(newPrice)));
                }
                // The code is stored even when no estimate is selected, so confirmBooking still
                // sends it.
                showCouponCode(code);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the selected estimate and the note after recreation. Payment, pickup time and
        // coupon are not part of the saved state.
        if (savedInstanceState != null) {
            selectedEstimate = savedInstanceState.getParcelable("a");
            note = savedInstanceState.getString("b", "");
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setContentView(R.layout.activity_confirm_booking);
        bindViews();
        // Reads the addresses and coordinates before the map is requested, because onMapReady uses
        // both coordinates for the directions call.
        readIntentExtras();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Strike through the fare shown before a coupon was applied
        tvOldFare.setPaintFlags(tvOldFare.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Stays hidden until a coupon result arrives. Selecting another estimate hides it again.
        tvOldFare.setVisibility(View.GONE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys "a" and "b" must match the ones read in onCreate.
        outState.putParcelable("a", selectedEstimate);
        outState.putString("b", note);
        super.onSaveInstanceState(outState);
    }

    /**
     * The marker click listener passes 0 for the pickup marker and 1 for the drop marker. The
     * current addresses and coordinates go along in the intent.
     */
    void openSelectDestination(int type) {
        Intent intent = new Intent(this, SelectDestinationActivity.class);
        intent.putExtra("pickupAddress", pickupAddress);
        intent.putExtra("pickupLocation", pickupLatLng);
        intent.putExtra("dropAddress", dropAddress);
        intent.putExtra("dropLocation", dropLatLng);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void showVehicles(List<VehicleOption> vehicles) {
        // The first vehicle is pre-selected so that an estimate can be matched to it. An empty
        // list leaves no vehicle selected.
        if (vehicles.size() > 0) {
            VehicleOption firstVehicle = vehicles.get(0);
            firstVehicle.setSelected(true);
        }
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        vehicleAdapter = new VehicleAdapter(vehicles, this);
        recyclerView.setAdapter(vehicleAdapter);
        // Estimates are requested only after the adapter exists, because the estimate reply calls
        // vehicleAdapter.
        requestEstimate();
    }

    private void showCouponCode(String code) {
        couponCode = code;
        tvApplyCoupon.setText(couponCode);
    }

    private String shortAddress(String address) {
        // Keeps the text before the first comma as the marker label, so "12 Main Road, City"
        // becomes "12 Main Road". An address without a comma is used whole.
        if (address.contains(",")) {
            return address.split(",")[0];
        }
        return address;
    }

    private void drawMapMarkers() {
        final GoogleMap googleMap = map;

        MarkerOptions origin = new MarkerOptions();
        origin.position(pickupLatLng);
        origin.icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createMarkerBitmap(this, shortAddress(pickupAddress),
                R.drawable.ic_pickup_circle)));
        Marker pickup = googleMap.addMarker(origin);
        // Tags 0 and 1 let the marker click listener tell pickup from drop.
        pickup.setTag(Integer.valueOf(0));

        MarkerOptions destination = new MarkerOptions();
        destination.position(dropLatLng);
        destination.icon(BitmapDescriptorFactory.fromBitmap(AppUtils.createMarkerBitmap(this, shortAddress(dropAddress),
                R.drawable.ic_pickup_location)));

        Marker drop = googleMap.addMarker(destination);
        drop.setTag(Integer.valueOf(1));

        //center the markers
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(pickupLatLng);
        builder.include(dropLatLng);

        LatLngBounds bounds = builder.build();
        // The bounds are padded by dp30 in pixels so both markers stay inside the view. Fitting
        // bounds needs a laid-out map, which is why this runs from onMapLoaded.
        int padding = getResources().getDimensionPixelOffset(R.dimen.dp30);
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
        googleMap.animateCamera(cu);
    }

    private void resetFare() {
        // Shows the selected estimate's undiscounted fare and restores the apply-coupon label.
        couponCode = null;
        if (selectedEstimate != null) {
            tvFare.setText(String.format("%s %s", selectedEstimate.getCurrencyCode(), AmountFormatter.formatAmount(selectedEstimate.getEstimate())));
        }
        tvApplyCoupon.setText(getString(R.string.apply_coupon));
    }

    private void requestEstimate() {
        showProgress("");
        // Needs both coordinates. The card id is sent only when the payment method is 2, and null
        // otherwise.
        ApiClient.getInstance().getEstimates(pickupLatLng.latitude, pickupLatLng.longitude,
                dropLatLng.latitude, dropLatLng.longitude, "", null,
                paymentMethodType, paymentMethodType == 2 ? paymentCardId : null, this);
    }

    private void moveCameraToCurrentLocation() {
        Double lat = dataManager.getLatitude();
        Double lng = dataManager.getLongitude();
        // Leaves the camera unchanged when either coordinate is unknown.
        if (lat == null || lng == null) {
            return;
        }
        LatLng currentLocation = new LatLng(lat, lng);
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(currentLocation, 12.0F);
        map.moveCamera(update);
    }

    private void confirmBooking() {
        // Does nothing without a selected estimate. If no vehicle is selected, a toast is shown
        // instead.
        if (selectedEstimate == null) {
            return;
        }
        final String vehicleId = vehicleAdapter.getSelectedVehicleId();
        if (TextUtils.isEmpty(vehicleId)) {
            showToast(getString(R.string.select_a_car));
        } else {
            final RideRequest rideRequest = new RideRequest();
            rideRequest.setToken(selectedEstimate.getToken());
            rideRequest.setDestination(new RideLocation("", dropAddress));
            rideRequest.setPickup(new RideLocation("", pickupAddress));
            rideRequest.setNote(note);
            // The pickup time is set only when one was chosen.
            if (!TextUtils.isEmpty(pickupTime)) {
                rideRequest.setPickupTime(pickupTime);
            }
            // Sends couponCode as it stands, which is null when no coupon was applied or after
            // resetFare.
            rideRequest.setCoupon(couponCode);
            showProgress("");
            ApiClient.getInstance().postEstimate(rideRequest, this);
        }
    }

    private void loadVehicles() {
        showProgress(getString(R.string.getting_vehicles));
        ApiClient.getInstance().getVehicleTypes(this);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        dropAddress = intent.getStringExtra("dropAddress");
        pickupAddress = intent.getStringExtra("pickupAddress");
        dropLatLng = intent.getParcelableExtra("dropLocation");
        pickupLatLng = intent.getParcelableExtra("pickupLocation");

        loadVehicles();
    }

    /**
     * Finds the estimate whose vehicle type id equals the adapter's selected id and stops at the
     * first match, skipping null entries. If nothing matches, selectedEstimate keeps its previous
     * value.
     */
    private void selectEstimateForVehicle() {
        if (estimates != null) {
            for (RideEstimate rideEstimate : estimates) {
                if (rideEstimate != null) {
                    if (rideEstimate.getVehicleTypeId().equals(vehicleAdapter.getSelectedVehicleId())) {
                        selectedEstimate = rideEstimate;
                        // A new selection shows the plain estimate, so the struck-through old fare
                        // is hidden.
                        tvOldFare.setVisibility(View.GONE);
                        tvFare.setText(String.format("%s %s", selectedEstimate.getCurrencyCode(), AmountFormatter.formatAmount(selectedEstimate.getEstimate())));
                        final TextView tvDistance = findViewById(R.id.tv_distance);
                        tvDistance.setText(String.format("%s %s", String.valueOf
                                (rideEstimate.getDistance()), rideEstimate.getDistanceUnit()));
                        // The high-fare container is shown only when the estimate carries a
                        // peak-hour message.
                        if (!TextUtils.isEmpty(rideEstimate.getPeakHourMessage())) {
                            TextView tvFareDescription = findViewById(R.id.tv_fare_mess);
                            tvFareDescription.setText(rideEstimate.getPeakHourMessage());
                            findViewById(R.id.container_high_fare).setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.container_high_fare).setVisibility(View.GONE);
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        try {

            boolean success = map.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style));

            // A style that fails to parse is only logged; the map is still used with its default
            // style.
            if (!success) {
                Log.e("ConfirmBookingActivity", "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e("ConfirmBookingActivity", "Can't find style. Error: ", e);
        }

        // The map-loaded callback (onMapLoaded) draws the markers only once the map has laid out,
        // which is when fitting the bounds can work.
        googleMap.setOnMapLoadedCallback(this);
        googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                final Integer markerType = (Integer) marker.getTag();

                // The pickup marker is tagged 0, the drop marker 1.
                if (markerType != null) {
                    if (markerType == 0) {
                        openSelectDestination(0);
                    } else if (markerType == 1) {
                        openSelectDestination(1);
                    }
                }
                // Returning false lets the map's default marker handling run as well as opening
                // the destination screen.
                return false;
            }
        });
        // Directions are requested only after map is assigned, because the reply draws its
        // polyline on it.
        ApiClient.getInstance().getDirections(pickupLatLng, dropLatLng, RemoteConfigManager.getInstance().getDirectionKey(), this);
    }

    @Override
    public void onMapLoaded() {
        drawMapMarkers();
    }

    @Override
    public void onFailure(Object tag) {
        hideProgress();
    }


    @Override
    public void onCardAction(Object tag, Object data) {
        resetFare();
        selectEstimateForVehicle();
    }

    @Override
    public void onResponse(Object tag, retrofit2.Response response) {
        hideProgress();
        if (tag.equals("vehicles")) {
            List<VehicleOption> list = (List<VehicleOption>) response.body();
            showVehicles(list);
        } else if (tag.equals("estimate_req")) {
            // The booking reply is handed to the trip processing screen along with both addresses
            // and coordinates.
            TripProcessingActivity.start(this, response, dropAddress, pickupAddress, dropLatLng, pickupLatLng);
        } else if (tag.equals("estimate_price")) {
            hideProgress();
            estimates = (List<RideEstimate>) response.body();
            // A missing or empty estimate list shows a toast and closes the screen.
            if (estimates == null || estimates.isEmpty()) {
                showToast(getString(R.string.bc_not_support_area));
                finish();
            } else {
                // The fare for the selected vehicle is set before the adapter receives the new
                // estimates.
                selectEstimateForVehicle();
                vehicleAdapter.updateEstimates(estimates);
            }
        } else if (tag.equals("map_direction")) {
            DirectionsResponse directionsResponse = (DirectionsResponse) response.body();
            if (directionsResponse != null) {
                DirectionsResponse.Route[] routes = directionsResponse.getRoutes();
                // Only the first leg of the first route is drawn.
                if (routes.length > 0) {
                    DirectionsResponse.Leg[] legs = routes[0].getLegs();
                    if (legs.length > 0) {
                        PolylineOptions polylineOptions = new PolylineOptions();
                        polylineOptions.width(8.0F);
                        polylineOptions.color(Color.argb(200, 15, 92, 222));
                        polylineOptions.geodesic(true);
                        DirectionsResponse.Leg.Step[] steps = legs[0].getSteps();
                        // Each step adds its start point and its end point, so where steps meet
                        // the same point appears twice in the line.
                        for (DirectionsResponse.Leg.Step step : steps) {
                            polylineOptions.add(new LatLng(step.getStartLocation().getLat(), step.getStartLocation().getLng()));
                            polylineOptions.add(new LatLng(step.getEndLocation().getLat(), step.getEndLocation().getLng()));
                        }
                        map.addPolyline(polylineOptions);
                    }
                }
            }
        }
    }

    @Override
    public void onError(String message) {
        hideProgress();
        showToast(message);
    }
}
