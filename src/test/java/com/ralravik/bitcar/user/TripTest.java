/*
 * Robolectric tests of a ride from booking to completion on the trip screen, and of reopening it
 * from Home, from a recreation or from a push notification. The tests drive the driver's side
 * through the test server, using moveTrip for statuses and driverLocation for positions. They then
 * check the fragments, dialogs, map markers and started intents the screen shows. book, open and
 * reopen each build TripProcessingActivity from a different starting intent. driverAt, showing,
 * card and text read what is on screen. Server answers arrive asynchronously, so most checks poll
 * through Jobs.waitFor rather than assert at once.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.ralravik.bitcar.server.BitCarServer;
import com.ralravik.bitcar.user.api.SocketManager;
import com.ralravik.bitcar.user.fcm.MyFirebaseMessagingService;
import com.ralravik.bitcar.user.ui.activity.ConfirmBookingActivity;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.dialogs.ChatDialog;
import com.ralravik.bitcar.user.ui.emergency.EmergencyActivity;
import com.ralravik.bitcar.user.ui.fragments.DriverArrivedFragment;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;
import com.ralravik.bitcar.user.utils.IntentKeys;

import io.socket.client.Socket;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripTest {
    /**
     * Pickup and drop points used both in booking extras and in trips added on the server, so
     * markers can later be found at exactly these coordinates.
     */
    static final LatLng PICKUP = new LatLng(-6.2000, 106.8166), DROP = new LatLng(-6.2250, 106.8450);
    /**
     * Taken once per test instance, before the test body runs. The static helpers call
     * Jobs.server() themselves instead.
     */
    final BitCarServer server = Jobs.server();

    /** Confirms a booking on ConfirmBookingActivity, paying by method, and opens the trip screen it starts. */
    static TripProcessingActivity book(byte method) {
        return book(method, null);
    }

    /** The same, with the pickup time that PickupTimeActivity hands back (none: now). */
    static TripProcessingActivity book(byte method, String pickupTime) {
        // The pickup and drop addresses and LatLng locations go in as the extras
        // ConfirmBookingActivity is started with.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmBookingActivity.class)
                .putExtra("pickupAddress", "Jl. Thamrin 1, Jakarta").putExtra("pickupLocation", PICKUP)
                .putExtra("dropAddress", "Jl. Sudirman 5, Jakarta").putExtra("dropLocation", DROP);
        ConfirmBookingActivity confirm = Robolectric.buildActivity(ConfirmBookingActivity.class, i).setup().get();
        TextView fare = confirm.findViewById(R.id.tv_fair);
        // The fare text starts with IDR only once the estimate has arrived, so no tap happens
        // before the screen is ready.
        Jobs.waitFor(() -> fare.getText().toString().startsWith("IDR"));
        // Method 1 skips the payment chooser. Any other value taps li_cash and feeds the started
        // chooser an OK result carrying the method byte.
        if (method != 1) {
            confirm.findViewById(R.id.li_cash).performClick();
            // receiveResult delivers the result for the intent the tap started, as if that screen
            // had returned it.
            shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("method", method));
            // The estimate for the new method is asked for behind a progress dialog.
            Jobs.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        if (pickupTime != null) {
            // The pickup-time screen is answered the same way, with the time string as its result.
            confirm.findViewById(R.id.li_now).performClick();
            shadowOf(confirm).receiveResult(shadowOf(confirm).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("time", pickupTime));
            // Taps are debounced until the main looper runs again.
            shadowOf(Looper.getMainLooper()).idle();
        }
        confirm.findViewById(R.id.re_confirm).performClick();
        // peek waits without taking the intent off the queue, so the next line can still take it
        // to build the trip screen.
        Jobs.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        TripProcessingActivity trip = Robolectric.buildActivity(TripProcessingActivity.class,
                shadowOf(confirm).getNextStartedActivity()).setup().get();
        // Lets work the trip screen posted during setup run before the caller looks at it.
        shadowOf(Looper.getMainLooper()).idle();
        return trip;
    }

    /** The driver's name as the app shows it: first and last name. */
    static String driverName(JsonObject driver) {
        JsonObject name = driver.getAsJsonObject("name");
        // The first and last name joined by one space; for example, first_name A and last_name B
        // give "A B".
        return name.get("first_name").getAsString() + " " + name.get("last_name").getAsString();
    }

    static String plate(JsonObject driver) {
        return driver.getAsJsonObject("vehicle").get("license_plate").getAsString();
    }

    /** Signs a passenger in with a trip the driver's side has moved up to status; answers its id. */
    static String tripOf(String phone, String status) {
        // The passenger id returned by signIn owns the new trip, which uses the fixed pickup and
        // drop points.
        return Jobs.server().addTrip(Jobs.signIn(phone, "Rina"), status, PICKUP.latitude, PICKUP.longitude, DROP.latitude, DROP.longitude);
    }

    /** Opens the trip screen with the intent another screen started it with, once the trip is loaded. */
    static TripProcessingActivity open(Intent intent) {
        TripProcessingActivity trip = Robolectric.buildActivity(TripProcessingActivity.class, intent).setup().get();
        // currentRide is set once the trip has loaded, and callers read it straight away.
        Jobs.waitFor(() -> trip.currentRide != null);
        return trip;
    }

    /** Reopens a trip as Home does with its current ride (mode 2). */
    static TripProcessingActivity reopen(String tripId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The same start call Home uses, made from a plain host activity; its started intent is
        // then opened as the trip screen.
        TripProcessingActivity.start(host, tripId, 145);
        return open(shadowOf(host).getNextStartedActivity());
    }

    static GoogleMap mapOf(FragmentActivity activity) {
        // A one-slot array lets the callback hand the map out of the lambda. The callback runs on
        // the main looper, so the idle below must happen before reading it.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    static Marker markerAt(GoogleMap map, double lat, double lng) {
        for (Marker m : map.getMarkers()) {
            // Positions are compared within 1e-6 degrees rather than exactly; the first marker in
            // range wins, and null means none is there.
            if (Math.abs(m.getPosition().latitude - lat) < 1e-6 && Math.abs(m.getPosition().longitude - lng) < 1e-6) return m;
        }
        return null;
    }

    /** The driver's side reports lat, lng until the trip screen's socket hears it; answers the car marker. */
    static Marker driverAt(TripProcessingActivity trip, String tripId, double lat, double lng) {
        GoogleMap map = mapOf(trip);
        // The location is reported again on every poll, because the screen's socket may not be
        // listening yet when the first report goes out.
        Jobs.waitFor(() -> {
            Jobs.server().driverLocation(tripId, lat, lng);
            return markerAt(map, lat, lng) != null;
        });
        return markerAt(map, lat, lng);
    }

    /** The dialog on screen that shows this text. */
    static Dialog showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing, with a standard message view, are checked. contentEquals
            // compares the characters, so styled text matches a plain string.
            TextView v = d.isShowing() ? d.findViewById(android.R.id.message) : null;
            if (v != null && text.contentEquals(v.getText())) return d;
        }
        return null;
    }

    static DriverArrivedFragment card(FragmentActivity trip) {
        Fragment f = trip.getSupportFragmentManager().findFragmentById(R.id.conatainer_arrived);
        // Null both when the container is empty and when it holds some other fragment.
        return f instanceof DriverArrivedFragment ? (DriverArrivedFragment) f : null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent next(Activity activity) {
        // Waits without consuming, then takes the intent, so a slow server answer is not missed.
        Jobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bookedRideIsRequestedAndFollowedToTheEnd() {
        String pid = Jobs.signIn("+62811900001", "Rina");
        TripProcessingActivity trip = book((byte) 3);
        // Before the request goes out the screen counts down, showing one to six seconds, and the
        // server has no trip for the passenger yet.
        assertTrue(text(trip.getWindow().getDecorView(), R.id.tv_time).matches("[1-6]s"));
        assertNull(server.currentTrip(pid));
        // Seven seconds lets the countdown run out, so the booking is sent and the trip appears on
        // the server.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Jobs.waitFor(() -> trip.currentRide != null);
        String tripId = server.currentTrip(pid);
        assertEquals(tripId, trip.currentRide.getRideId());
        assertEquals(View.VISIBLE, trip.findViewById(R.id.card_finding).getVisibility());

        // The car marker is placed before acceptance; the later location update must move this
        // same marker, not add another.
        Marker car = driverAt(trip, tripId, -6.1950, 106.8166);
        server.moveTrip(tripId, "accepted");
        Jobs.waitFor(() -> card(trip) != null);
        assertNotNull(trip.getSupportFragmentManager().findFragmentByTag("driver_found"));
        server.driverLocation(tripId, -6.1970, 106.8170);
        Jobs.waitFor(() -> car.getPosition().latitude == -6.1970);
        // The driver card shows the time to pickup as a number of minutes.
        assertTrue(text(card(trip).getView(), R.id.tv_driver_status).matches("\\d+ min"));

        server.moveTrip(tripId, "driver_arrived");
        Jobs.waitFor(() -> trip.getSupportFragmentManager().findFragmentByTag("driver_arrived") != null);
        // The arrived dialog shows the ride's estimate_time (seconds) in whole minutes.
        assertEquals(trip.getString(R.string.waiting_for, "" + server.trip(tripId).get("estimate_time").getAsLong() / 60),
                text(trip.getSupportFragmentManager().findFragmentByTag("driver_arrived").getView(), R.id.tv_waiting_time));
        server.moveTrip(tripId, "on_the_trip");
        // A route polyline on the map marks the on-the-trip stage, which also shows the emergency
        // card.
        Jobs.waitFor(() -> !mapOf(trip).getPolylines().isEmpty());
        assertEquals(View.VISIBLE, trip.findViewById(R.id.card_emergency).getVisibility());
        // A wallet trip without the balance becomes a cash trip, and the passenger is told.
        server.moveTrip(tripId, "wait_for_payment");
        Jobs.waitFor(() -> showing(trip.getString(R.string.notEnoughBalance)) != null);
        server.moveTrip(tripId, "completed");
        // Completion sends the passenger to Home with the trip's data as a JSON string that
        // contains its id.
        Intent home = next(trip);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra(IntentKeys.EXTRA_HAS_TRIP_DATA, false));
        assertTrue(home.getStringExtra("tripData").contains(tripId));
    }

    @Test
    public void aNewBookingReachingTheOpenScreenIsTheOneShown() {
        Jobs.signIn("+62811900011", "Sari");
        TripProcessingActivity trip = book((byte) 1);
        Intent next = new Intent(trip.getIntent()).putExtra("pickupAddress", "Jl. Sudirman 5, Jakarta").putExtra("pickupLocation", DROP);
        // Delivers a copy of the current intent with the pickup moved to the drop point, as a new
        // intent to the already open screen.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(trip, next);
        assertEquals("Jl. Sudirman 5, Jakarta", text(trip.getWindow().getDecorView(), R.id.tv_title));
        assertNotNull(markerAt(mapOf(trip), DROP.latitude, DROP.longitude));
    }

    @Test
    public void aRecreatedTripScreenKeepsFollowingTheDriver() {
        String tripId = tripOf("+62811900012", "accepted");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TripProcessingActivity.start(host, tripId, 145);
        ActivityController<TripProcessingActivity> screen = Robolectric.buildActivity(TripProcessingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup();
        Jobs.waitFor(() -> screen.get().currentRide != null);
        // A rotation: the driver card comes back from the saved state.
        screen.recreate();
        TripProcessingActivity trip = screen.get();
        Jobs.waitFor(() -> trip.currentRide != null);
        driverAt(trip, tripId, -6.1990, 106.8166);
        assertTrue(text(card(trip).getView(), R.id.tv_driver_status).matches("\\d+ min"));
    }

    @Test
    public void failedRequestClosesTheScreen() {
        // The passenger already has an accepted trip, so the new booking is refused once its
        // countdown ends, and the screen closes with the server's message.
        tripOf("+62811900002", "accepted");
        TripProcessingActivity trip = book((byte) 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Jobs.waitFor(trip::isFinishing);
        assertEquals("You already have a trip in progress", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void droppedBookingIsNeverSent() {
        String pid = Jobs.signIn("+62811900003", "Tari");
        TripProcessingActivity trip = book((byte) 1);
        // Cancelling during the countdown finishes the screen at once. The seven seconds that
        // follow prove the request was never sent.
        trip.findViewById(R.id.re_cancel_booking).performClick();
        assertTrue(trip.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertNull(server.currentTrip(pid));
    }

    @Test
    public void homeReopensTheCurrentTripAndGetsItBackCompleted() {
        String tripId = tripOf("+62811900004", "accepted");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home finds the current trip on its own and starts the trip screen; that intent is kept
        // to hand the result back later.
        Intent reopen = next(home);
        TripProcessingActivity trip = open(reopen);
        assertNotNull(card(trip));
        driverAt(trip, tripId, -6.1990, 106.8166);
        server.moveTrip(tripId, "on_the_trip");
        server.moveTrip(tripId, "completed");
        Jobs.waitFor(trip::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(trip).getResultCode());
        // The finished screen's OK result is delivered to Home by hand, which then shows the
        // trip_finished fragment.
        shadowOf(home).receiveResult(reopen, Activity.RESULT_OK, shadowOf(trip).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("trip_finished"));
    }

    @Test
    public void driverCardShowsTheDriverAndCallsThem() {
        String tripId = tripOf("+62811900005", "accepted");
        JsonObject driver = server.trip(tripId).getAsJsonObject("driver");
        TripProcessingActivity trip = reopen(tripId);
        View card = card(trip).getView();
        assertEquals(driverName(driver), text(card, R.id.tv_name));
        assertEquals("Toyota Avanza", text(card, R.id.tv_car_model));
        assertEquals(plate(driver), text(card, R.id.tv_licence_plate));
        assertTrue(text(card, R.id.tv_price).endsWith(" IDR"));
        assertEquals(trip.getString(R.string.driver_is_on_the_way), text(card, R.id.tv_driver_status2));

        card.findViewById(R.id.iv_phone).performClick();
        // Calling the driver first asks for the phone permission; once it is granted, an
        // ACTION_CALL intent with a tel: URI of the driver's number is started.
        Jobs.grant(Manifest.permission.CALL_PHONE);
        Intent call = next(trip);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + driver.get("phone_number").getAsString(), call.getDataString());
    }

    @Test
    public void driverCancelShowsItsDialogThenHome() {
        String tripId = tripOf("+62811900006", "accepted");
        TripProcessingActivity trip = reopen(tripId);
        driverAt(trip, tripId, -6.1990, 106.8166);
        server.moveTrip(tripId, "driver_canceled");
        // A driver cancellation shows a dialog fragment, and its OK button leads to Home.
        Jobs.waitFor(() -> trip.getSupportFragmentManager().findFragmentByTag("dialog_fragment_driver_cancelled") != null);
        Fragment dialog = trip.getSupportFragmentManager().findFragmentByTag("dialog_fragment_driver_cancelled");
        dialog.getView().findViewById(R.id.re_ok).performClick();
        assertEquals(HomeActivity.class.getName(), next(trip).getComponent().getClassName());
    }

    @Test
    public void noDriversShowsTheBusyDialogThenCloses() {
        String tripId = tripOf("+62811900007", "processing");
        TripProcessingActivity trip = reopen(tripId);
        // A trip still processing shows the finding card; no_drivers_available then shows an alert
        // whose positive button closes the screen.
        assertEquals(View.VISIBLE, trip.findViewById(R.id.card_finding).getVisibility());
        driverAt(trip, tripId, -6.1990, 106.8166);
        server.moveTrip(tripId, "no_drivers_available");
        Jobs.waitFor(() -> showing(trip.getString(R.string.driver_busy_mess)) != null);
        ((android.support.v7.app.AlertDialog) showing(trip.getString(R.string.driver_busy_mess)))
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(trip.isFinishing());
    }

    @Test
    public void emergencySendsThePositionAndTrip() {
        String tripId = tripOf("+62811900008", "on_the_trip");
        // Fine location is granted before the screen opens, so it can follow the simulated
        // position delivered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TripProcessingActivity trip = reopen(tripId);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-6.2100);
        here.setLongitude(106.8300);
        shadowOf((LocationManager) trip.getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        trip.findViewById(R.id.card_emergency).performClick();
        Intent emergency = next(trip);
        assertEquals(EmergencyActivity.class.getName(), emergency.getComponent().getClassName());
        assertEquals(tripId, emergency.getStringExtra("extra_trip_id"));
        // The emergency screen receives the trip id and the latitude of the last simulated
        // location.
        assertEquals(-6.2100, emergency.getDoubleExtra("extra_lat", 0), 1e-9);
    }

    @Test
    public void ratingIsSentFromHome() {
        String tripId = tripOf("+62811900009", "completed");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra(IntentKeys.TRIP_COMPLETED, true).putExtra("tripData", server.trip(tripId).toString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        View rate = home.getSupportFragmentManager().findFragmentByTag("trip_finished").getView();
        ((android.view.ViewGroup) rate.findViewById(R.id.rating_view)).getChildAt(3).performClick();
        ((EditText) rate.findViewById(R.id.et_message)).setText("Kind driver");
        rate.findViewById(R.id.li_done).performClick();
        Jobs.waitFor(() -> server.trip(tripId).get("passenger_rated").getAsBoolean());
        JsonObject rating = server.trip(tripId).getAsJsonObject("rating");
        assertEquals("4", rating.get("point").getAsString());
        assertEquals("Kind driver", rating.get("message").getAsString());
        // Once the rating is stored, Home removes the rating fragment.
        Jobs.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("trip_finished") == null);
    }

    /** Taps the trip notification: answers the screen it starts. */
    static Intent tap(NotificationManager nm) throws Exception {
        // Sends the content PendingIntent of the notification posted under id 12323; the activity
        // it starts is then taken from the application's queue.
        shadowOf(nm).getNotification(12323).contentIntent.send();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void pushesOpenTheTripAndItsChat() throws Exception {
        String tripId = tripOf("+62811900010", "accepted");
        // The app is marked as backgrounded before the pushes arrive.
        CarApplication.getInstance().onAppBackgrounded();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("id", tripId)
                .addData("notification", "{\"title\":\"BitCar\",\"body\":\"Driver found\",\"click_action\":\"trip\"}").build());
        TripProcessingActivity trip = open(tap(nm));
        assertEquals(tripId, trip.currentRide.getRideId());
        assertNotNull(card(trip));
        Socket first = SocketManager.getSocket();
        Jobs.waitFor(first::connected);

        service.onMessageReceived(new RemoteMessage.Builder("app").addData("id", tripId)
                .addData("notification", "{\"title\":\"BitCar\",\"body\":\"I am here\",\"click_action\":\"message\"}").build());
        TripProcessingActivity chat = open(tap(nm));
        // The second trip screen's socket replaces the first one's, which is closed.
        assertNotSame(first, SocketManager.getSocket());
        assertFalse(first.connected());
        // The chat dialog lives in the driver card's child fragment manager, not the activity's.
        Jobs.waitFor(() -> card(chat).getChildFragmentManager().findFragmentByTag("tag_chat_dialog_fragment") instanceof ChatDialog);
    }
}
