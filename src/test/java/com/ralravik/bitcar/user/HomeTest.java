/*
 * Exercises the passenger home screen under Robolectric. It covers redirection to sign-in, the map
 * with nearby cars, the drawer and search buttons, device-token registration, resuming a ride in
 * progress and the remote-config update prompt. startHome and openHome reach HomeActivity through
 * the splash as the app does, and other test classes reuse them along with moveDevice. Simulated
 * GPS fixes go through the shadow LocationManager, and the map is fetched asynchronously from the
 * home fragment. Remote-config defaults are restored after each test, so the forced-update values
 * set by one test cannot reach the next.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ralravik.bitcar.server.BitCarServer;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.home.HomeFragment;
import com.ralravik.bitcar.user.ui.selectaddress.SelectDestinationActivity;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;
import com.ralravik.bitcar.user.utils.IntentKeys;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    // Far from the other tests' points, so only this test's cars are nearby.
    static final double LAT = 1.5601, LNG = 110.3442;

    /** Signs in, runs the app's start (splash, permission) and opens the HomeActivity it leads to. */
    static HomeActivity startHome(String phone) {
        Jobs.signIn(phone, "Ayu");
        return openHome();
    }

    /**
     * Uses the intent the splash started, so HomeActivity gets the same extras it gets in the app;
     * the assertion fails if the splash leads anywhere else.
     */
    static HomeActivity openHome() {
        Intent intent = shadowOf(StartTest.startSplash(true)).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        // Drops what the start left queued (the permission request), so only Home's own starts follow.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // setup runs create, start, postCreate, resume and visible, so the screen is live when it
        // is returned.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Sends one GPS fix, stamped with the current time, to the listeners the app registered on the
     * shadow LocationManager; EmergencyTest uses it as well.
     */
    static void moveDevice(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * Checks that the container holds a HomeFragment, then asks its SupportMapFragment for the
     * map. getMapAsync answers through a callback, so a one-element array carries the map out of
     * the lambda, and waitFor holds until it is set.
     */
    static GoogleMap map(HomeActivity home) {
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment instanceof HomeFragment);
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) fragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Jobs.waitFor(() -> map[0] != null);
        return map[0];
    }

    /**
     * Restores the app's XML defaults, since updatePrompt replaces them with values that force an
     * update.
     */
    @After
    public void defaultConfig() {
        FirebaseRemoteConfig.getInstance().setDefaults(R.xml.remote_config_defaults);
    }

    @Test
    public void withoutSessionHomeGoesToSignIn() {
        Jobs.server();
        // Clearing Realm removes any session an earlier test left behind, so the screen has no
        // session to use.
        RealmManager.getInstance().clearAll();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(SignInActivity.class, StartTest.next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void homeShowsPassengerNearbyCarsProfileAndCountry() {
        BitCarServer server = Jobs.server();
        server.setCountry("ID");
        // The driver is 0.005 degrees of latitude north of the passenger, about 556 m, and the
        // test expects it on the map.
        server.addDriver("Budi", "Near", "+6281260000001", LAT + 0.005, LNG);
        HomeActivity home = startHome("+628116000001");
        GoogleMap map = map(home);
        moveDevice(LAT, LNG);
        // Two markers once the fix arrives, one more than the single nearby driver; the camera is
        // centred on the fix.
        Jobs.waitFor(() -> map.getMarkers().size() == 2);
        assertEquals(LAT, map.getCameraPosition().target.latitude, 1e-6);
        // The profile from passengers/me is incomplete, so the completion dialog is offered.
        Jobs.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("update_profile") != null);
        // The country lookup stores that country's police number.
        Jobs.waitFor(() -> "110".equals(UserPreferences.getInstance(home).getPolicePhoneNumber()));
        // No ride in progress: trips/current opens nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        // A car that arrives later shows on the next refresh.
        server.addDriver("Citra", "Later", "+6281260000002", LAT, LNG + 0.005);
        // Thirty seconds of looper time reaches the next refresh, after which Citra's car brings
        // the count to three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Jobs.waitFor(() -> map.getMarkers().size() == 3);
    }

    @Test
    public void homeButtons() {
        HomeActivity home = startHome("+628116000002");
        GoogleMap map = map(home);
        // The fix is 0.1 degrees north of LAT, so the later my-location check can tell that the
        // camera came back to this point.
        moveDevice(LAT + 0.1, LNG);
        Jobs.waitFor(() -> !map.getMarkers().isEmpty());

        RidesTest.tap(home.findViewById(R.id.iv_profile));
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Robolectric draws no frames: the drawer's slide is stepped as frames would step it.
        for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(GravityCompat.START); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        RidesTest.tap(home.findViewById(R.id.tv_where_to));
        Intent where = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectDestinationActivity.class.getName(), where.getComponent().getClassName());
        // Where-to opens destination search with type 1; current location below opens it with type
        // 0.
        assertEquals(1, where.getIntExtra("type", -1));

        RidesTest.tap(home.findViewById(R.id.tv_current_location));
        assertEquals(0, shadowOf(home).getNextStartedActivity().getIntExtra("type", -1));

        // The camera is first moved to (0, 0) at zoom 3, so the tap visibly brings it back to LAT
        // + 0.1.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3f));
        RidesTest.tap(home.findViewById(R.id.iv_my_location));
        assertEquals(LAT + 0.1, map.getCameraPosition().target.latitude, 1e-6);
    }

    @Test
    public void deviceTokenIsRegistered() {
        HomeActivity home = startHome("+628116000003");
        // Passes once the boolean stored under this key becomes true; false is the default read
        // here until then.
        Jobs.waitFor(() -> UserPreferences.getInstance(home).getBoolean("_a", false));
    }

    @Test
    public void rideInProgressResumesAndFinishedRideAsksForRating() {
        BitCarServer server = Jobs.server();
        server.addDriver("Dewi", "Trip", "+6281260000003", LAT - 0.3, LNG);
        String pid = Jobs.signIn("+628116000004", "Ayu");
        // An accepted trip counts as a ride in progress, so home resumes it on opening.
        String trip = server.addTrip(pid, "accepted", LAT - 0.3, LNG, LAT - 0.32, LNG);
        HomeActivity home = openHome();
        Jobs.waitFor(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult resume = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TripProcessingActivity.class.getName(), resume.intent.getComponent().getClassName());
        // The resume is started for a result with request code 145 and carries the trip id under
        // IntentKeys.RIDE_ID.
        assertEquals(145, resume.requestCode);
        assertEquals(trip, resume.intent.getStringExtra(IntentKeys.RIDE_ID));

        // The trip is moved through each later status in order up to completed. The final trip
        // JSON is then returned as the result, and home shows the trip_finished fragment.
        for (String status : new String[]{"driver_arrived", "on_the_trip", "completed"}) server.moveTrip(trip, status);
        shadowOf(home).receiveResult(resume.intent, Activity.RESULT_OK,
                new Intent().putExtra("tripData", server.trip(trip).toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("trip_finished"));
    }

    @Test
    public void updatePrompt() {
        Map<String, Object> config = new HashMap<>();
        config.put("android_passenger_playstore_version_code", 30);
        config.put("android_passenger_require_force_update", true);
        // These defaults set version code 30 with a forced update, which makes home show the
        // update dialog at startup.
        FirebaseRemoteConfig.getInstance().setDefaults(config);
        HomeActivity home = startHome("+628116000005");
        AlertDialog forced = ShadowAlertDialog.getLatestAlertDialog();
        // A forced prompt cannot be cancelled and hides its negative button. Its positive button
        // opens the store listing through a market URI and finishes home.
        assertFalse(shadowOf(forced).isCancelable());
        assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.ralravik.bitcar.user", shadowOf(home).getNextStartedActivity().getDataString());
        assertTrue(home.isFinishing());

        config.put("android_passenger_require_force_update", false);
        FirebaseRemoteConfig.getInstance().setDefaults(config);
        // A second home is built directly, still under the session signed in above, to read the
        // prompt with force off.
        Robolectric.buildActivity(HomeActivity.class).setup();
        AlertDialog optional = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(optional).isCancelable());
        // With force off the prompt is cancellable and its negative button is shown.
        assertTrue(optional.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }
}
