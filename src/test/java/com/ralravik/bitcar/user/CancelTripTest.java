/*
 * Cancels an accepted trip from the trip screen in three ways and checks what the test server
 * keeps afterwards. The cancel helper chooses a reason by its shown name, then either confirms it
 * or types a note on the free-text form. It asserts that home opens next and returns the server's
 * trip record for the tests to check.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralravik.bitcar.server.BitCarServer;
import com.ralravik.bitcar.user.ride.place.Place2;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.fragments.DriverArrivedFragment;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CancelTripTest {
    /**
     * The shared test server seen by the app. Tests read trip status and fields back from it.
     */
    final BitCarServer server = Jobs.server();

    /** Cancels the passenger's accepted trip with the reason named; answers the trip as the server keeps it. */
    JsonObject cancel(String phone, String reason, String note) {
        String tripId = TripTest.tripOf(phone, "accepted");
        TripProcessingActivity trip = TripTest.reopen(tripId);
        FragmentManager fm = TripTest.card(trip).getChildFragmentManager();
        // Without a tag, the button on the arrived card opens the list of cancel reasons as a
        // child fragment.
        TripTest.card(trip).getView().findViewById(R.id.re_confirm).performClick();
        // Runs the posted fragment transaction so the reason list exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView reasons = fm.findFragmentByTag("cancel_reason").getView().findViewById(R.id.rvCancelReason);
        // The reasons arrive from the server, so the loop below may run only once all four are in
        // the adapter.
        Jobs.waitFor(() -> reasons.getAdapter().getItemCount() == 4);
        for (int i = 0; i < reasons.getChildCount(); i++) {
            if (reason.contentEquals(((TextView) reasons.getChildAt(i).findViewById(R.id.tvNameCancelReason)).getText())) {
                // The click goes to the row's content view rather than to the row itself.
                reasons.getChildAt(i).findViewById(R.id.rlContent).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // A reason with no note goes to a yes/no confirmation. A note is typed instead into the
        // free-text form, which is confirmed on its own button.
        if (note == null) {
            fm.findFragmentByTag("confirm_to_cancel").getView().findViewById(R.id.re_yes).performClick();
        } else {
            ((EditText) fm.findFragmentByTag("cancellation_other").getView().findViewById(R.id.etNote)).setText(note);
            fm.findFragmentByTag("cancellation_other").getView().findViewById(R.id.rlConfirm).performClick();
        }
        // A cancellation sends the passenger back to home.
        assertEquals(HomeActivity.class.getName(), TripTest.next(trip).getComponent().getClassName());
        return server.trip(tripId);
    }

    @Test
    public void cancelWithAReasonReachesTheServerThenHome() {
        JsonObject trip = cancel("+62811900201", "Changed my mind", null);
        assertEquals("passenger_canceled", trip.get("status").getAsString());
        // Choosing a listed reason sends its id, so the server records a non-null reason id.
        assertEquals(false, trip.get("cancellation_reason_id").isJsonNull());
        // The reasons the server listed are stored each under its own id and name.
        Jobs.waitFor(() -> RealmManager.getInstance().findFirstWhere(Place2.class, "name", "Changed my mind") != null);
        Place2 stored = (Place2) RealmManager.getInstance().findFirstWhere(Place2.class, "name", "Changed my mind");
        // The id stored on the device matches the one the server received, which ties the name
        // shown on screen to the id that was sent.
        assertEquals(trip.get("cancellation_reason_id").getAsString(), stored.getId());
    }

    @Test
    public void otherReasonSendsTheNote() {
        JsonObject trip = cancel("+62811900202", "Other", "Wrong pickup point");
        assertEquals("passenger_canceled", trip.get("status").getAsString());
        assertEquals("Wrong pickup point", trip.get("cancellation_reason_notes").getAsString());
    }

    /** Nothing in the app tags the button; with a tag it confirms (finishes) the ride instead of opening the reasons. */
    @Test
    public void taggedButtonConfirmsTheRideInstead() {
        // The trip starts in wait_for_payment, and the tag holds the trip id.
        String tripId = TripTest.tripOf("+62811900203", "wait_for_payment");
        DriverArrivedFragment card = TripTest.card(TripTest.reopen(tripId));
        card.getView().findViewById(R.id.re_confirm).setTag(tripId);
        card.getView().findViewById(R.id.re_confirm).performClick();
        // The server marking the trip completed shows that the click finished the ride.
        Jobs.waitFor(() -> "completed".equals(server.trip(tripId).get("status").getAsString()));
        shadowOf(Looper.getMainLooper()).idle();
        // No reason list was ever added to the card.
        assertEquals(null, card.getChildFragmentManager().findFragmentByTag("cancel_reason"));
    }
}
