/*
 * Tests the ride history screen and the ride detail opened from it, and offers helpers that other
 * tests call: fromMenu opens Home and taps a side menu entry, tap runs the main looper before a
 * click, start builds the activity an intent names and text reads a TextView. Trips are created or
 * moved on the shared server, the screen is opened from the menu, and the tests poll the completed
 * or upcoming tab's RecyclerView until the expected rows are bound. The detail checks cover the
 * sheet's fields, the route on the map, calling the driver after CALL_PHONE is granted, and the
 * report mail.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.gson.JsonObject;
import com.karumi.dexter.DexterActivity;
import com.ralravik.bitcar.server.BitCarServer;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.activity.MyRidesActivity;
import com.ralravik.bitcar.user.ui.activity.RideDetailActivity;
import com.ralravik.bitcar.user.ui.fragments.RideCompletedFragment;
import com.ralravik.bitcar.user.ui.fragments.RideUpcomingFragment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RidesTest {

    /** The app's start with the stored session (splash, permission, home) and a tap on a side menu entry. */
    static Intent fromMenu(int entry) {
        // Home is opened with its map ready before the tap, and the entry's started intent is
        // returned without being run, for start to build.
        HomeActivity home = HomeTest.openHome();
        HomeTest.map(home);
        // Places the device at the pickup point that every trip in this file starts from.
        HomeTest.moveDevice(-6.2, 106.8);
        tap(home.findViewById(entry));
        return shadowOf(home).getNextStartedActivity();
    }

    /** A user's tap, after the main looper has run what it had queued. */
    static void tap(View view) {
        // waitFor returns at its first check, so this runs the main looper exactly once and queued
        // layout and answers land before the click.
        Jobs.waitFor(() -> true);
        view.performClick();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails with both class names when the intent targets another screen, instead of building
        // the requested activity from the wrong intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView completed(MyRidesActivity rides) {
        return tab(rides, RideCompletedFragment.class);
    }

    private static RecyclerView tab(MyRidesActivity rides, Class<? extends Fragment> type) {
        // Each tab's fragment is found by type among those the activity's manager holds, and each
        // keeps its list under the id recycler.
        for (Fragment f : rides.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView().findViewById(R.id.recycler);
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    private static MyRidesActivity myRides(String phone, int trips) {
        BitCarServer server = Jobs.server();
        String pid = Jobs.signIn(phone, "Rina");
        // Each trip starts at -6.2, 106.8 and ends 0.01 further south than the one before: for 12
        // trips the ends run from -6.25 to -6.36.
        for (int i = 0; i < trips; i++) server.addTrip(pid, "completed", -6.2, 106.8, -6.25 - i * 0.01, 106.85);
        return start(MyRidesActivity.class, fromMenu(R.id.tv_my_rides));
    }

    @Test
    public void historyShowsTwoTabsAndPagesCompletedRidesTenAtATime() {
        MyRidesActivity rides = myRides("+6281111001", 12);
        TabLayout tabs = rides.findViewById(R.id.tab_layout);
        // Exactly two tabs, Completed first and Upcoming second.
        assertEquals(2, tabs.getTabCount());
        assertEquals(rides.getString(R.string.completed), tabs.getTabAt(0).getText().toString());
        assertEquals(rides.getString(R.string.upcoming), tabs.getTabAt(1).getText().toString());
        RecyclerView list = completed(rides);
        // Ten rows are the first page of twelve.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A page that fails once hides its progress and is asked for again on the next scroll.
        Jobs.pageFailsOnce("trips/history", list, 9);
        // After the failed page, the progress bar beside the list is hidden.
        assertEquals(View.GONE, ((View) list.getParent()).findViewById(R.id.progress_bar).getVisibility());
        list.scrollToPosition(9);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void emptyHistoryShowsNoRows() {
        MyRidesActivity rides = myRides("+6281111002", 0);
        RecyclerView list = completed(rides);
        // The latest dialog shown is the loading one; waiting for it to close means the empty
        // answer has been handled before the count is read.
        android.app.Dialog loading = ShadowDialog.getLatestDialog();
        Jobs.waitFor(() -> !loading.isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void cancelledRidesShowUnderCompletedWithTheirLabel() {
        String pid = Jobs.signIn("+6281111004", "Rina");
        BitCarServer server = Jobs.server();
        server.addTrip(pid, "completed", -6.2, 106.8, -6.25, 106.85);
        // A trip a driver accepted and then cancelled is listed; as the newest it takes row 0,
        // labelled cancelled where a price would be.
        server.moveTrip(server.addTrip(pid, "accepted", -6.2, 106.8, -6.3, 106.85), "driver_canceled");
        // Ended before any driver took it: not listed.
        server.addTrip(pid, "driver_canceled", -6.2, 106.8, -6.35, 106.85);
        RecyclerView list = completed(start(MyRidesActivity.class, fromMenu(R.id.tv_my_rides)));
        // Exactly two rows: the completed trip and the cancelled one.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        TextView newest = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_price);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancelled), newest.getText().toString());
        // The completed trip shows a price in rupiah.
        assertTrue(((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_price)).getText().toString().startsWith("IDR "));
    }

    @Test
    public void upcomingTabListsTheRidesAheadSoonestFirstAndOpensTheirDetail() {
        BitCarServer server = Jobs.server();
        String pid = Jobs.signIn("+6281111005", "Rina");
        Intent open = fromMenu(R.id.tv_my_rides);
        // Booked once Home has asked for a ride in progress, so that it doesn't resume one.
        TripTest.book((byte) 1, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date(System.currentTimeMillis() + 86_400_000L)));
        // Advances the looper's clock by seven seconds so work posted for that span runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Jobs.waitFor(() -> server.currentTrip(pid) != null);
        // The booked ride is the one the server reports as current for the passenger.
        String sooner = server.currentTrip(pid);
        String later = server.addTrip(pid, "accepted", -6.2, 106.8, -6.25, 106.85);
        // A second accepted ride is moved to two days ahead; the third accepted ride's pickup time
        // is not set here, and it is not among the two rows expected later.
        server.setTripField(later, "pickup_time", Instant.now().plus(2, ChronoUnit.DAYS).toString());
        server.addTrip(pid, "accepted", -6.2, 106.8, -6.35, 106.85);
        // No driver has taken the ride booked ahead yet.
        RecyclerView before = tab(start(MyRidesActivity.class, open), RideUpcomingFragment.class);
        // One row while the ride booked ahead is still unaccepted.
        Jobs.waitFor(() -> before.getAdapter().getItemCount() == 1);

        server.moveTrip(sooner, "accepted");
        // Once accepted, the booked ride joins the list; the same intent opens the screen again.
        MyRidesActivity rides = start(MyRidesActivity.class, open);
        RecyclerView list = tab(rides, RideUpcomingFragment.class);
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        // Expected order: the ride one day ahead, then the one two days ahead.
        String[] ids = {sooner, later};
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent detail = shadowOf(rides).getNextStartedActivity();
            assertEquals(ids[i], detail.getStringExtra("id"));
            RideDetailActivity screen = start(RideDetailActivity.class, detail);
            JsonObject driver = server.trip(ids[i]).getAsJsonObject("driver");
            // Each detail shows the plate and name that TripTest builds from that trip's driver
            // object on the server.
            Jobs.waitFor(() -> TripTest.plate(driver).equals(text(screen, R.id.tv_car_number)));
            assertEquals(TripTest.driverName(driver), text(screen, R.id.tv_name));
        }
    }

    @Test
    public void rideDetailFillsTheSheetDrawsTheRouteCallsTheDriverAndReports() {
        MyRidesActivity rides = myRides("+6281111003", 1);
        RecyclerView list = completed(rides);
        // The single completed trip is row 0.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(rides).getNextStartedActivity();
        String tripId = open.getStringExtra("id");
        JsonObject trip = Jobs.server().trip(tripId);
        JsonObject driver = trip.getAsJsonObject("driver");
        RideDetailActivity detail = start(RideDetailActivity.class, open);
        TextView plate = detail.findViewById(R.id.tv_car_number);
        Jobs.waitFor(() -> plate.getText().length() > 0);
        assertEquals(TripTest.plate(driver), plate.getText().toString());
        assertEquals(TripTest.driverName(driver), text(detail, R.id.tv_name));
        assertEquals("Pickup", text(detail, R.id.tv_start_address));
        assertEquals("Destination", text(detail, R.id.tv_end_address));
        assertTrue(text(detail, R.id.tv_price).startsWith("IDR "));
        GoogleMap map = mapOf(detail);
        // Two markers and one polyline once the route is drawn.
        Jobs.waitFor(() -> map.getMarkers().size() == 2 && map.getPolylines().size() == 1);

        // The ride is there before this map: the route is drawn when it becomes ready.
        SupportMapFragment late = new SupportMapFragment();
        detail.getSupportFragmentManager().beginTransaction().add(R.id.card, late).commitNow();
        late.getMapAsync(detail);
        GoogleMap second = mapOf(late);
        Jobs.waitFor(() -> second.getMarkers().size() == 2 && second.getPolylines().size() == 1);

        tap(detail.findViewById(R.id.li_call));
        // The call tap goes through Dexter's permission screen; once CALL_PHONE is granted,
        // ACTION_CALL starts with "tel:" and the driver's number from the server.
        Jobs.grant(Manifest.permission.CALL_PHONE);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + driver.get("phone_number").getAsString(), call.getDataString());

        tap(detail.findViewById(R.id.container_report));
        // The report tap opens a chooser wrapping an ACTION_SEND mail with exactly one recipient.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(1, mail.getStringArrayExtra(Intent.EXTRA_EMAIL).length);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static GoogleMap mapOf(RideDetailActivity detail) {
        return mapOf((SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map));
    }

    private static GoogleMap mapOf(SupportMapFragment fragment) {
        // A one-element array lets the lambda store the map, and waitFor runs the looper until the
        // callback has stored it.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        Jobs.waitFor(() -> map[0] != null);
        return map[0];
    }
}
