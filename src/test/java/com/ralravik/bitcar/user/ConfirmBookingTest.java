/*
 * Robolectric tests that drive the booking screen with a fixed pickup and drop-off and check what
 * it shows and what it hands to the trip screen. Each test signs in a new passenger and builds the
 * screen through booking(), which waits until an IDR fare appears or the screen closes. A test may
 * then open a child screen with open() and feed its result back with back(). confirm() taps
 * confirm and parses the estimate JSON passed to the trip screen, so the assertions check the
 * vehicle type, payment method, fare, note and pickup time the booking carries.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralravik.bitcar.user.model.RideEstimate;
import com.ralravik.bitcar.user.payment.Wallet;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.activity.ApplyCouponActivity;
import com.ralravik.bitcar.user.ui.activity.ConfirmBookingActivity;
import com.ralravik.bitcar.user.ui.activity.PickupTimeActivity;
import com.ralravik.bitcar.user.ui.paymentmethod.SelectPaymentMethodActivity;
import com.ralravik.bitcar.user.ui.selectaddress.SelectDestinationActivity;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;
import com.ralravik.bitcar.user.utils.AmountFormatter;
import com.ralravik.bitcar.user.utils.IntentKeys;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Confirming a booking: vehicles, fare and route, payment method, coupon, note and pickup time. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmBookingTest {
    /**
     * The fixed pickup and drop-off points, which the route assertions compare with the polyline's
     * first and last points within 1e-6 degrees.
     */
    private static final LatLng SENTRAL = new LatLng(3.134046, 101.686317), TOWERS = new LatLng(3.157764, 101.711861);
    /**
     * Static, so it keeps counting across the tests in the class: each signIn uses the next value,
     * giving +6281108200, then +6281108201 and so on, so every test signs in with a different
     * phone number.
     */
    private static int phones;
    /**
     * The id Jobs.signIn returns; the card test adds its card on the server for this passenger.
     */
    private String passenger;

    @Before
    public void signIn() {
        passenger = Jobs.signIn("+628110820" + phones++, "Bayu");
    }

    @After
    public void idle() {
        // Runs whatever is still queued on the main looper, so posted work left by one test is
        // drained before the next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The booking screen as entering pickup and destination opens it, once its fare shows or it closes. */
    private static ConfirmBookingActivity booking() {
        // The pickup and drop addresses and LatLngs go under the same extra keys that
        // DestinationTest expects the destination screen to send.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmBookingActivity.class)
                .putExtra("pickupAddress", "KL Sentral, Jalan Stesen Sentral").putExtra("pickupLocation", SENTRAL)
                .putExtra("dropAddress", "Petronas Twin Towers, KLCC").putExtra("dropLocation", TOWERS);
        ConfirmBookingActivity screen = Robolectric.buildActivity(ConfirmBookingActivity.class, intent).setup().get();
        // Either outcome ends the wait: a fare starting with IDR means the estimate arrived, and
        // finishing covers the no-vehicles case that noVehiclesMeansTheAreaIsNotServed expects.
        Jobs.waitFor(() -> screen.isFinishing() || text(screen, R.id.tv_fair).startsWith("IDR"));
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the screen that the tap on the given view starts for the given request code. */
    private <T extends Activity> T open(Activity from, int view, int requestCode, Class<T> type) {
        // Idles first so work queued by earlier steps, including clicks being re-enabled, is done
        // before the tap.
        idle();
        from.findViewById(view).performClick();
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // The same start is also queued as a plain started activity; popping it here keeps
        // confirm() from finding the child screen instead of the trip screen.
        shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        // The child screen is built from the very intent the tap produced, so its extras are the
        // ones the booking screen sent.
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /** Hands the closed screen's result back to the booking screen. */
    private static void back(ConfirmBookingActivity screen, Activity closed) {
        // A child screen reports its result by finishing. The request intent names only the
        // child's class, and Robolectric matches it against the start recorded in open() to find
        // the request code to deliver.
        assertTrue(closed.isFinishing());
        shadowOf(screen).receiveResult(new Intent(screen, closed.getClass()), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
    }

    /** Confirms and answers the quote the trip screen starts with. */
    private JsonObject confirm(ConfirmBookingActivity screen) {
        idle();
        screen.findViewById(R.id.re_confirm).performClick();
        // The start of the trip screen is awaited rather than read at once.
        Jobs.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent trip = shadowOf(screen).getNextStartedActivity();
        assertEquals(TripProcessingActivity.class.getName(), trip.getComponent().getClassName());
        // The mode extra must be 1; 0 is only the default read when the extra is absent, so a
        // missing mode fails too.
        assertEquals(1, trip.getIntExtra(IntentKeys.MODE, 0));
        // The estimate extra is a JSON string, and its fields are what the tests check.
        return new JsonParser().parse(trip.getStringExtra("estimate")).getAsJsonObject();
    }

    @Test
    public void bookingShowsVehiclesFareAndRouteAndConfirmsTheRide() {
        ConfirmBookingActivity screen = booking();
        RecyclerView vehicles = screen.findViewById(R.id.recycler);
        // There is one row per vehicle type the fake server offers.
        assertEquals(Jobs.server().vehicleTypes().size(), vehicles.getAdapter().getItemCount());
        View first = vehicles.findViewHolderForAdapterPosition(0).itemView;
        // The first row starts selected, so the first fare shown is for vehicle 0.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_sedan_select).getVisibility());
        // The pattern accepts both "1 min" and "12 mins".
        assertTrue(((TextView) first.findViewById(R.id.tv_time)).getText().toString().matches("\\d+ mins?"));
        assertTrue(text(screen, R.id.tv_distance).endsWith(" km"));
        String fare = text(screen, R.id.tv_fair);
        // Selecting the second vehicle must change the fare, and the final confirm expects that
        // vehicle's id.
        vehicles.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.li_main).performClick();
        assertNotEquals(fare, text(screen, R.id.tv_fair));

        // The map arrives through a callback, so it is captured in a one-element array that the
        // lambda can write.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Two markers and one polyline mean both points and the route have been drawn.
        Jobs.waitFor(() -> map[0] != null && map[0].getMarkers().size() == 2 && map[0].getPolylines().size() == 1);
        List<LatLng> route = map[0].getPolylines().get(0).getPoints();
        assertEquals(SENTRAL.latitude, route.get(0).latitude, 1e-6);
        assertEquals(TOWERS.longitude, route.get(route.size() - 1).longitude, 1e-6);
        Marker pickup = map[0].getMarkers().get(0);
        assertEquals(SENTRAL, pickup.getPosition());
        // Tapping the pickup marker must start the address screen with type 0.
        map[0].clickMarker(pickup);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(SelectDestinationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(0, edit.getIntExtra("type", -1));

        assertEquals(Jobs.server().vehicleTypes().get(1).get("id").getAsString(), confirm(screen).get("vehicle_type").getAsString());
    }

    /** An estimate answered without its minutes still goes through a Parcel, as the saved booking screen's does. */
    @Test
    public void anEstimateWithoutMinutesIsParcelled() {
        Parcel parcel = Parcel.obtain();
        // The JSON has no minutes field, so the estimate goes into the parcel with that field
        // null, and the round trip must keep it null.
        parcel.writeParcelable(new Gson().fromJson("{\"token\":\"t1\",\"estimate\":12000}", RideEstimate.class), 0);
        // The data position is rewound to 0 so the parcel is read back from the start of what was
        // just written.
        parcel.setDataPosition(0);
        RideEstimate back = parcel.readParcelable(RideEstimate.class.getClassLoader());
        assertEquals("t1", back.getToken());
        assertEquals(null, back.getEstimateMinutes());
        assertEquals(12000, back.getEstimate(), 0);
    }

    @Test
    public void noVehiclesMeansTheAreaIsNotServed() {
        // A copy of the list is kept so the finally block can put the server's vehicle types back
        // for later tests.
        List<JsonObject> types = Jobs.server().vehicleTypes(), all = new ArrayList<>(types);
        types.clear();
        try {
            ConfirmBookingActivity screen = booking();
            // With no vehicle types, the booking screen must close and show the not-served toast.
            assertTrue(screen.isFinishing());
            assertEquals(screen.getString(R.string.bc_not_support_area), ShadowToast.getTextOfLatestToast());
        } finally {
            types.addAll(all);
        }
    }

    @Test
    public void aChosenCardIsListedReturnedAndEstimatedAgain() {
        // Adds a card ending in 4242 for this passenger; its returned id is what the method list
        // must hand back.
        String card = Jobs.server().addCard(passenger, "4242", "12", "2031");
        // A locally stored wallet becomes its own row, with its balance of 25000 shown as "IDR
        // 25000.00".
        RealmManager.getInstance().saveItem(new Gson().fromJson("{\"id\":\"w1\",\"type\":\"1\",\"balance\":25000,\"currency_code\":\"IDR\"}", Wallet.class));
        ConfirmBookingActivity screen = booking();
        // 1233 is the request code the booking screen must use for the method list.
        SelectPaymentMethodActivity methods = open(screen, R.id.li_cash, 1233, SelectPaymentMethodActivity.class);
        RecyclerView list = methods.findViewById(R.id.recycler);
        // The list should hold three rows, with the wallet at position 1 and the card at position
        // 2.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 3);
        idle();
        assertEquals("IDR 25000.00", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_card_type)).getText().toString());
        View cardRow = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("4242", ((TextView) cardRow.findViewById(R.id.tv_last_number)).getText().toString());
        cardRow.findViewById(R.id.re_main).performClick();
        // Tapping the card row sets the result immediately, and the card's id travels under
        // card_id.
        assertEquals(card, shadowOf(methods).getResultIntent().getStringExtra("card_id"));

        back(screen, methods);
        // Once the result is back the label is no longer cash and the fare is fetched again, so
        // the wait for an IDR fare repeats.
        assertNotEquals(screen.getString(R.string.cash), text(screen, R.id.tv_payment_method));
        Jobs.waitFor(() -> text(screen, R.id.tv_fair).startsWith("IDR"));
        assertEquals("2", confirm(screen).get("payment_method").getAsString());
    }

    @Test
    public void aValidCouponShowsTheNewPriceBesideTheOldOneStruckThrough() {
        // The server knows the code as RIDE10 while the test types ride10, so the code must be
        // accepted as typed in lower case.
        Jobs.server().addPromoCode("RIDE10", 10);
        ConfirmBookingActivity screen = booking();
        String fare = text(screen, R.id.tv_fair);
        // 19 is the request code for the coupon screen.
        ApplyCouponActivity coupon = open(screen, R.id.li_coupon, 19, ApplyCouponActivity.class);
        ((EditText) coupon.findViewById(R.id.et_code)).setText("ride10");
        coupon.findViewById(R.id.ll_continue).performClick();
        Jobs.waitFor(coupon::isFinishing);
        // The coupon screen returns the new price under IntentKeys.DISCOUNT; 0 is used only if the
        // extra is missing.
        double price = shadowOf(coupon).getResultIntent().getDoubleExtra(IntentKeys.DISCOUNT, 0);

        back(screen, coupon);
        TextView old = screen.findViewById(R.id.tv_old_fare);
        assertEquals(View.VISIBLE, old.getVisibility());
        // The old fare keeps the pre-coupon text and is struck through through its paint flags.
        assertEquals(fare, old.getText().toString());
        assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // The new fare is AmountFormatter's output with an "IDR " prefix, and the coupon row shows
        // the code as it was typed.
        assertEquals("IDR " + AmountFormatter.formatAmount(price), text(screen, R.id.tv_fair));
        assertEquals("ride10", text(screen, R.id.tv_apply_coupon));
        // The booking's fare.value is the price the coupon screen returned, within 0.001.
        assertEquals(price, confirm(screen).getAsJsonObject("fare").get("value").getAsDouble(), 0.001);
    }

    @Test
    public void anEmptyOrInvalidCouponIsRefused() {
        ConfirmBookingActivity screen = booking();
        ApplyCouponActivity coupon = open(screen, R.id.li_coupon, 19, ApplyCouponActivity.class);
        // Continuing with an empty field must show the enter-code toast.
        coupon.findViewById(R.id.ll_continue).performClick();
        assertEquals(coupon.getString(R.string.enter_coupon_code), ShadowToast.getTextOfLatestToast());
        // Idled so the continue button can be clicked a second time.
        idle();
        ((EditText) coupon.findViewById(R.id.et_code)).setText("NOSUCHCODE");
        coupon.findViewById(R.id.ll_continue).performClick();
        TextView error = coupon.findViewById(R.id.tv_promotion_code_invalid);
        // An unknown code shows the invalid-code line and leaves the coupon screen open, so it
        // returns no result.
        Jobs.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Promotion code is not valid", error.getText().toString());
        assertFalse(coupon.isFinishing());
    }

    @Test
    public void theNoteGoesWithTheBooking() {
        ConfirmBookingActivity screen = booking();
        // li_more opens a dialog fragment tagged more_options; idling lets the fragment
        // transaction commit so that findFragmentByTag can find it.
        screen.findViewById(R.id.li_more).performClick();
        idle();
        Dialog more = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("more_options")).getDialog();
        ((EditText) more.findViewById(R.id.et_note)).setText("Wait at gate 3");
        more.findViewById(R.id.re_confirm).performClick();
        idle();
        // Confirming the dialog closes it, and the note it held travels with the booking.
        assertFalse(more.isShowing());
        assertEquals("Wait at gate 3", confirm(screen).get("note").getAsString());
    }

    @Test
    public void thePickedPickupTimeGoesWithTheBooking() {
        ConfirmBookingActivity screen = booking();
        PickupTimeActivity time = open(screen, R.id.li_now, 1232, PickupTimeActivity.class);
        // Tomorrow is used so the 14:30 pick is never in the past, whatever time the test runs.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        time.findViewById(R.id.tv_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        // The positive button delivers the date, and idling lets the screen update before the hour
        // picker is opened.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        time.findViewById(R.id.tv_hour).performClick();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        clock.updateTime(14, 30);
        clock.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        time.findViewById(R.id.ll_continue).performClick();
        String picked = shadowOf(time).getResultIntent().getStringExtra("time");
        // The format fills in tomorrow's four-digit year, month and day, followed by T14:30,
        // two-digit seconds, three-digit milliseconds and a +hhmm or -hhmm offset. The picked
        // string is the assertion message, so a mismatch shows it.
        assertTrue(picked, picked.matches(String.format("%tY-%<tm-%<tdT14:30:\\d\\d\\.\\d{3}[+-]\\d{4}", tomorrow)));

        back(screen, time);
        // The row inside li_now shows the returned string unchanged, and the booking sends that
        // same string as pickup_time.
        assertEquals(picked, ((TextView) screen.findViewById(R.id.li_now).findViewById(R.id.tv_time)).getText().toString());
        assertEquals(picked, confirm(screen).get("pickup_time").getAsString());
    }
}
