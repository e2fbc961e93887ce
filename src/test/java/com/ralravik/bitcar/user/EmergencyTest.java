/*
 * Drives the passenger app's emergency screens under Robolectric against a BitCarServer test
 * server. Each test checks the Android side (dial intents, dialogs, toasts, view visibility) and
 * also what the server recorded. Each test signs in its own phone number, and alerts filters the
 * server's emergency records by passenger id and kind, so records left by other tests don't count.
 * Screens are opened through RidesTest, and next reads the activity a tap started. Asynchronous
 * results are awaited with Jobs.waitFor conditions, while countdowns are advanced by idling the
 * main looper for a fixed duration.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ralravik.bitcar.server.BitCarServer;
import com.ralravik.bitcar.user.adapter.EmergencyContactAdapter;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.EmergencyContactActivity;
import com.ralravik.bitcar.user.ui.emergency.EmergencyActivity;
import com.ralravik.bitcar.user.ui.listemergency.ListEmergencyContactActivity;
import com.ralravik.bitcar.user.ui.listemergency.SwipeToDeleteCallback;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmergencyTest {

    /**
     * UserPreferences of the running test application, looked up on each call rather than kept in
     * a field.
     */
    private static UserPreferences prefs() {
        return UserPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Keeps only records whose passenger and kind fields both match, so after one police tap
     * alerts(pid, "police") has size one. Every record the server returns is read as having both
     * fields.
     */
    private static List<JsonObject> alerts(String pid, String kind) {
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject e : Jobs.server().emergencies()) {
            if (pid.equals(e.get("passenger").getAsString()) && kind.equals(e.get("kind").getAsString())) l.add(e);
        }
        return l;
    }

    /**
     * The condition is already true, so waitFor returns at its first check. The shadow then hands
     * back and removes the oldest started intent not yet read, or null if there is none.
     */
    private static Intent next(Activity activity) {
        Jobs.waitFor(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * String.valueOf turns the dialog's CharSequence message into a String, so callers can compare
     * it with equals.
     */
    private static String dialog() {
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Opened from the menu with no trip, the police card dials the country's number and reports
     * the device fix with no trip attached.
     */
    @Test
    public void policeCallFromTheMenuReportsTheDevicePositionAndDialsTheCountryNumber() {
        String pid = Jobs.signIn("+6281112001", "Dewi");
        prefs().putString("_d", null);
        EmergencyActivity emergency = RidesTest.start(EmergencyActivity.class, RidesTest.fromMenu(R.id.tv_emergency));
        // Without a trip the notify-contacts row stays hidden; the second test shows that it
        // appears once a trip id is passed.
        assertEquals(View.GONE, emergency.findViewById(R.id.lnlNotifyContact).getVisibility());
        // The home screen's country answer (ID) carries the police number.
        Jobs.waitFor(() -> "110".equals(prefs().getPolicePhoneNumber()));
        HomeTest.moveDevice(-6.31, 106.91);
        // Idling runs any work the simulated fix queued, so the position is in place before the
        // tap reads it.
        shadowOf(Looper.getMainLooper()).idle();

        RidesTest.tap(emergency.findViewById(R.id.cards_rl_parent));
        // The card opens the dialler (ACTION_DIAL, not a direct call) with the 110 stored above.
        Intent dial = next(emergency);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:110", dial.getDataString());
        Jobs.waitFor(() -> alerts(pid, "police").size() == 1);
        JsonObject alert = alerts(pid, "police").get(0);
        // The alert carries the simulated fix (-6.31, 106.91) to within 1e-9, and its trip_id is
        // JSON null because no trip was given.
        assertEquals(-6.31, alert.get("latitude").getAsDouble(), 1e-9);
        assertEquals(106.91, alert.get("longitude").getAsDouble(), 1e-9);
        assertTrue(alert.get("trip_id").isJsonNull());
    }

    /**
     * With a trip id and a point in the intent, the police alert uses that point (-6.22, 106.82)
     * rather than a device fix and carries the trip id. Here the dialled number is 999.
     */
    @Test
    public void fromATripThePoliceGetTheTripAndContactsAreNotifiedAfterTheCountdown() {
        BitCarServer server = Jobs.server();
        String pid = Jobs.signIn("+6281112002", "Eka");
        // The trip is created already in the on_the_trip state; its coordinates differ from the
        // intent's point, so the latitude check shows which one the alert used.
        String trip = server.addTrip(pid, "on_the_trip", -6.2, 106.8, -6.3, 106.9);
        prefs().putString("_d", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmergencyActivity.class)
                .putExtra("extra_lat", -6.22).putExtra("extra_lng", 106.82).putExtra("extra_trip_id", trip);
        EmergencyActivity emergency = RidesTest.start(EmergencyActivity.class, intent);

        RidesTest.tap(emergency.findViewById(R.id.cards_rl_parent));
        assertEquals("tel:999", next(emergency).getDataString());
        Jobs.waitFor(() -> alerts(pid, "police").size() == 1);
        assertEquals(trip, alerts(pid, "police").get(0).get("trip_id").getAsString());
        assertEquals(-6.22, alerts(pid, "police").get(0).get("latitude").getAsDouble(), 1e-9);

        View notify = emergency.findViewById(R.id.lnlNotifyContact);
        // A trip id makes the notify-contacts row visible.
        assertEquals(View.VISIBLE, notify.getVisibility());
        RidesTest.tap(notify);
        // With no contacts on the server, a tap shows the add-contact prompt instead of starting a
        // countdown.
        Jobs.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && dialog().equals(emergency.getString(R.string.please_add_emergency_contact)));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // The contact is added only on the server; the screen picks it up on the next notify tap.
        server.addContact(pid, "Mum", "+628120000001");
        View countdown = emergency.findViewById(R.id.tvCountDownTimerNotifyContact);
        RidesTest.tap(notify);
        Jobs.waitFor(() -> countdown.getVisibility() == View.VISIBLE);
        // A second tap within the countdown cancels it: nothing is sent.
        RidesTest.tap(notify);
        Jobs.waitFor(() -> countdown.getVisibility() == View.GONE);
        // Six seconds is more than the five the countdown needs below, so anything the cancelled
        // countdown had scheduled would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(alerts(pid, "sms").isEmpty());

        RidesTest.tap(notify);
        Jobs.waitFor(() -> countdown.getVisibility() == View.VISIBLE);
        // Five seconds of looper time completes the countdown. The SMS record and the sent dialog
        // then both appear, and the SMS record carries the same trip id as the police alert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Jobs.waitFor(() -> alerts(pid, "sms").size() == 1
                && dialog().equals(emergency.getString(R.string.sent_notify_to_contact)));
        assertEquals(trip, alerts(pid, "sms").get(0).get("trip_id").getAsString());
    }

    /**
     * Location listeners exist once the screen is set up, and pause, stop and destroy must leave
     * the shadow LocationManager with none.
     */
    @Test
    public void leavingTheScreenStopsItsLocationUpdates() {
        Jobs.signIn("+6281112005", "Hana");
        // Built through an ActivityController rather than RidesTest.start, so the test can drive
        // the lifecycle calls itself.
        ActivityController<EmergencyActivity> screen = Robolectric.buildActivity(EmergencyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EmergencyActivity.class)).setup();
        ShadowLocationManager location = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        Jobs.waitFor(() -> !location.getLocationUpdateListeners().isEmpty());
        screen.pause().stop().destroy();
        assertTrue(location.getLocationUpdateListeners().isEmpty());
    }

    /**
     * Covers the contact list: initial load, pull-to-refresh, dialling a row, a swipe delete the
     * server accepts and one it refuses.
     */
    @Test
    public void contactsAreListedRefreshedDialledAndSwipedAway() throws Exception {
        BitCarServer server = Jobs.server();
        String pid = Jobs.signIn("+6281112003", "Fajar");
        server.addContact(pid, "Ani", "+628120000002");
        EmergencyActivity emergency = RidesTest.start(EmergencyActivity.class, RidesTest.fromMenu(R.id.tv_emergency));
        RidesTest.tap(emergency.findViewById(R.id.emergency_contact));
        // The intent the contacts entry started is then used to open the list screen.
        ListEmergencyContactActivity list = RidesTest.start(ListEmergencyContactActivity.class, next(emergency));
        RecyclerView rows = list.findViewById(R.id.rvEmergencyContact);
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 1);

        // Budi is added on the server after the list has loaded, so only the pull brings him in.
        // Row 1 must also be laid out before it can be tapped.
        server.addContact(pid, "Budi", "+628120000003");
        pull(list);
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);

        RidesTest.tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlMain));
        Intent dial = next(list);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel URI's scheme-specific part is the stored number unchanged, plus sign included.
        assertEquals("+628120000003", dial.getData().getSchemeSpecificPart());

        EmergencyContactAdapter adapter = (EmergencyContactAdapter) rows.getAdapter();
        // Calls the swipe callback directly instead of simulating a drag. The left swipe on row 0
        // removes Ani from the adapter at once, before the server's success toast.
        new SwipeToDeleteCallback(adapter).onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(1, adapter.getItemCount());
        Jobs.waitFor(() -> list.getString(R.string.success).equals(ShadowToast.getTextOfLatestToast()));
        // After a refresh the count is still one, so the server also removed Ani.
        pull(list);
        Jobs.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, adapter.getItemCount());

        // A delete the server refuses puts the row back.
        prefs().putString("_e", "Bearer expired");
        // Waits for row 0 to be laid out again before swiping it.
        Jobs.waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        new SwipeToDeleteCallback(adapter).onSwiped(rows.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        // The swipe removes the row locally; the wait is for the count to come back to one, with
        // Budi restored at position 0.
        Jobs.waitFor(() -> adapter.getItemCount() == 1);
        assertEquals("Budi", adapter.getContact(0).getName());
    }

    /** Pulls the list down as a user would: SwipeRefreshLayout calls its refresh listener. */
    private static void pull(ListEmergencyContactActivity list) throws ReflectiveOperationException {
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener, so
        // reflection reads it and calls onRefresh directly. getDeclaredField throws
        // NoSuchFieldException if the support library has no field by that name.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.findViewById(R.id.swipeToRefresh))).onRefresh();
    }

    @Test
    public void addingAContactChecksNumberAndNameThenReloadsTheList() {
        Jobs.signIn("+6281112004", "Gita");
        ListEmergencyContactActivity list = RidesTest.start(ListEmergencyContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListEmergencyContactActivity.class));
        RecyclerView rows = list.findViewById(R.id.rvEmergencyContact);
        // The add button starts the form for a result; reading the for-result queue as well checks
        // that request code 111 is used.
        RidesTest.tap(list.findViewById(R.id.add_emergency_contact));
        Intent open = next(list);
        assertEquals(111, shadowOf(list).getNextStartedActivityForResult().requestCode);
        EmergencyContactActivity add = RidesTest.start(EmergencyContactActivity.class, open);

        View save = add.findViewById(R.id.emergency_add);
        // The save checks run number before name: with both fields empty the number is reported,
        // and once a number is entered the name is reported.
        RidesTest.tap(save);
        assertEquals(add.getString(R.string.enter_phone_number), dialog());
        ((EditText) add.findViewById(R.id.emergency_number)).setText("8120000004");
        RidesTest.tap(save);
        assertEquals(add.getString(R.string.enter_contact_name), dialog());
        ((EditText) add.findViewById(R.id.emergency_name)).setText("Hadi");
        ((Spinner) add.findViewById(R.id.countryCodePicker)).setSelection(1);
        RidesTest.tap(save);
        Jobs.waitFor(add::isFinishing);
        // A valid save finishes the form with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // The result is delivered to the list by hand; the list then reloads and shows the new
        // contact.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, null);
        Jobs.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("+628120000004", ((EmergencyContactAdapter) rows.getAdapter()).getContact(0).getPhoneNumber());
    }
}
