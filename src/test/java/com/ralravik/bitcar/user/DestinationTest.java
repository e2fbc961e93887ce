/*
 * Robolectric tests for choosing pickup and destination: typed searches with debounced
 * suggestions, favourite places stored on the server, a point picked on the map, the paged
 * favourites list and the place search screen. Each test signs in a new passenger and clears the
 * stored position. choose() types into a field, advances the looper past the debounce, waits for
 * the named suggestion and taps it. Favourites are created and read on the fake server directly
 * over OkHttp with the passenger's authorization header, so tests check both the screens and the
 * server's copy. WorkerThreadFilter has no methods and stands in for Robolectric's own Filter
 * shadow.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralravik.bitcar.user.place.SavedPlace;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.ConfirmBookingActivity;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.activity.PlaceSearchActivity;
import com.ralravik.bitcar.user.ui.favouriteplace.FavouritePlacesActivity;
import com.ralravik.bitcar.user.ui.picklocation.PickLocationActivity;
import com.ralravik.bitcar.user.ui.selectaddress.SelectDestinationActivity;

import java.time.Duration;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;

/** Entering pickup and destination, favourite places, picking on the map and the place search. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DestinationTest.WorkerThreadFilter.class)
public class DestinationTest {
    /** Filters on a worker thread as Android does (Robolectric's own shadow filters on the caller's thread). */
    @Implements(Filter.class)
    public static class WorkerThreadFilter {
    }

    /**
     * Static, so each sign-in uses the next number: +6281108100, then +6281108101 and so on.
     */
    private static int phones;
    private String passenger;

    @Before
    public void signIn() {
        passenger = Jobs.signIn("+628110810" + phones++, "Dina");
        // Resets the stored position to empty strings, so a point set by one test does not carry
        // over into the next.
        location(null);
    }

    /** Lets debounced clicks go again (ButterKnife re-enables them on the main looper). */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void location(LatLng at) {
        UserPreferences prefs = UserPreferences.getInstance(RuntimeEnvironment.getApplication());
        // A null point becomes empty strings; otherwise each coordinate is stored as its decimal
        // string.
        prefs.setLatitude(at == null ? "" : String.valueOf(at.latitude));
        prefs.setLongitude(at == null ? "" : String.valueOf(at.longitude));
    }

    private static SelectDestinationActivity destinationScreen() {
        // Built with an empty intent, so the screen opens without any extras.
        return Robolectric.buildActivity(SelectDestinationActivity.class, new Intent()).setup().get();
    }

    /** Types into the field, waits for the debounced suggestions and taps the one named. */
    private void choose(SelectDestinationActivity screen, int field, String typed, String name) {
        EditText edit = screen.findViewById(field);
        idle();
        type(edit, typed);
        ListView list = screen.findViewById(R.id.recycler);
        int[] row = {-1};
        Jobs.waitFor(() -> {
            // Scans every row on each check and keeps the last match; the wait ends once any row's
            // title equals the name.
            for (int i = 0; i < list.getAdapter().getCount(); i++) if (name.equals(title(list, i))) row[0] = i;
            return row[0] >= 0;
        });
        // A row view is taken from the adapter and passed to performItemClick, so the tap goes
        // through the list's item-click listener at that position.
        list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], 0);
        // The tap is complete once the field shows the chosen name.
        Jobs.waitFor(() -> name.equals(edit.getText().toString()));
    }

    /** Types into the field and waits out the search's debounce. */
    private static void type(EditText edit, String typed) {
        edit.requestFocus();
        edit.setText(typed);
        // Advances the main looper's clock by 300 ms, enough in these tests for the debounced
        // search to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static String title(ListView list, int row) {
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_title)).getText().toString();
    }

    /** The passenger's favourite places on the server, as a GET favourite_places answers. */
    private String favourites() throws Exception {
        // Returns the response's data member as JSON text, so callers can search it for a place id
        // or a name.
        return api("GET", "favourite_places", null).get("data").toString();
    }

    private JsonObject api(String method, String path, String json) throws Exception {
        Request request = new Request.Builder().url(Jobs.server().baseUrl() + path)
                .header("Authorization", Jobs.server().authorization(passenger))
                .method(method, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json)).build();
        // Blocks on execute() and parses the whole response body as one JSON object.
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    @Test
    public void typedPickupAndDestinationOpenBooking() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_where_to).performClick();
        Intent where = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectDestinationActivity.class.getName(), where.getComponent().getClassName());
        SelectDestinationActivity screen = Robolectric.buildActivity(SelectDestinationActivity.class, where).setup().get();

        choose(screen, R.id.et_start_address, "sentral", "KL Sentral");
        // Choosing only the pickup must not start anything.
        assertNull(shadowOf(screen).getNextStartedActivity());
        choose(screen, R.id.et_destination_address, "batu", "Batu Caves");

        // With both points chosen, the booking screen is started; the wait allows it to arrive
        // after the tap.
        Jobs.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent booking = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmBookingActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("KL Sentral", booking.getStringExtra("pickupAddress"));
        assertEquals(new LatLng(3.134046, 101.686317), booking.getParcelableExtra("pickupLocation"));
        assertEquals("Batu Caves", booking.getStringExtra("dropAddress"));
        assertEquals(new LatLng(3.237923, 101.683974), booking.getParcelableExtra("dropLocation"));
    }

    @Test
    public void bookingNeedsBothPoints() {
        SelectDestinationActivity screen = destinationScreen();
        choose(screen, R.id.et_destination_address, "klia", "Kuala Lumpur International Airport");
        // Runs one more second of looper time, so any delayed start would already have happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withNothingTypedTheServersFavouritesAreListed() throws Exception {
        for (String id : new String[]{"kl-07", "kl-08", "kl-09"}) {
            api("POST", "favourite_places", "{\"name\":\"Place " + id + "\",\"place_id\":\"" + id + "\",\"latitude\":3.1,\"longitude\":101.7}");
        }
        ListView list = destinationScreen().findViewById(R.id.recycler);
        // Of the three posted favourites only two are listed, newest first: kl-09, then kl-08.
        Jobs.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Place kl-09", title(list, 0));
        assertEquals("Place kl-08", title(list, 1));
    }

    @Test
    public void starringASuggestionStoresAndPostsItAndUnstarringDeletesIt() throws Exception {
        SelectDestinationActivity screen = destinationScreen();
        idle();
        type(screen.findViewById(R.id.et_destination_address), "petronas");
        ListView list = screen.findViewById(R.id.recycler);
        // "petronas" yields one suggestion, which the assertions below expect to be Petronas Twin
        // Towers with place id kl-01.
        Jobs.waitFor(() -> list.getAdapter().getCount() == 1);
        // One tap on the star must both post the place to the server and save it in Realm under
        // its placeId.
        list.getAdapter().getView(0, null, list).findViewById(R.id.iv_favourite).performClick();
        Jobs.waitFor(() -> favourites().contains("kl-01"));
        assertEquals("Petronas Twin Towers", ((SavedPlace) RealmManager.getInstance().findFirstWhere(SavedPlace.class, "placeId", "kl-01")).getName());

        // Stored places make the list shown before anything is typed; their star is lit.
        ListView stored = destinationScreen().findViewById(R.id.recycler);
        assertEquals("Petronas Twin Towers", title(stored, 0));
        android.view.View star = stored.getAdapter().getView(0, null, stored).findViewById(R.id.iv_favourite);
        // A stored place's star shows as selected, and tapping it again must remove the place from
        // both the server and Realm.
        assertTrue(star.isSelected());
        star.performClick();
        Jobs.waitFor(() -> !favourites().contains("kl-01"));
        assertNull(RealmManager.getInstance().findFirstWhere(SavedPlace.class, "placeId", "kl-01"));
    }

    @Test
    public void aPointPickedOnTheMapIsReturnedWithItsAddress() {
        LatLng here = new LatLng(3.139, 101.6869);
        location(here);
        // Together with the position set above, this permission lets the screen use here as the
        // pickup that the booking intent must carry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        SelectDestinationActivity screen = destinationScreen();
        screen.findViewById(R.id.iv_select_location).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // 2121 is the request code for the map picker.
        assertEquals(2121, pick.requestCode);
        PickLocationActivity picker = Robolectric.buildActivity(PickLocationActivity.class, pick.intent).setup().get();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) picker.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        Jobs.waitFor(() -> map[0] != null);
        LatLng there = new LatLng(3.1579, 101.7118);
        map[0].moveCamera(CameraUpdateFactory.newLatLngZoom(there, 17f));
        TextView address = picker.findViewById(R.id.tv_map_address);
        // After the camera moves to there, the address line must begin with that latitude printed
        // to six decimals, 3.157900.
        Jobs.waitFor(() -> address.getText().toString().startsWith("3.157900"));

        picker.findViewById(R.id.re_confirm).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Delivering RESULT_OK sends the screen straight on to booking, with the picked point as
        // drop-off and the stored position as pickup.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, result);
        Intent booking = shadowOf(screen).getNextStartedActivity();
        assertEquals(there, booking.getParcelableExtra("dropLocation"));
        assertEquals(address.getText().toString(), booking.getStringExtra("dropAddress"));
        assertEquals(here, booking.getParcelableExtra("pickupLocation"));
    }

    @Test
    public void favouritePlacesArePagedAndTheStarRemovesOne() throws Exception {
        // Posts twelve favourites, Fav 1 to Fav 12.
        for (int i = 1; i <= 12; i++) {
            api("POST", "favourite_places", "{\"name\":\"Fav " + i + "\",\"place_id\":\"kl-" + i + "\",\"latitude\":3.1,\"longitude\":101.7}");
        }
        FavouritePlacesActivity screen = Robolectric.buildActivity(FavouritePlacesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        // The first page holds ten of them.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // A page that fails once is asked for again on the next scroll.
        Jobs.pageFailsOnce("favourite_places", list, 9);
        list.scrollToPosition(9);
        // After the failed page is retried, the last two arrive, for twelve in all.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(0);
        // Scrolls back to the top, and 100 ms of looper time lets the rows bind before they are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Newest first, so Fav 12 heads the list.
        assertEquals("Fav 12", ((TextView) first.itemView.findViewById(R.id.tv_title)).getText().toString());
        first.itemView.findViewById(R.id.iv_favourite).performClick();
        // The row leaves the adapter at once, while the server's copy is awaited afterwards.
        assertEquals(11, list.getAdapter().getItemCount());
        Jobs.waitFor(() -> !favourites().contains("Fav 12"));
    }

    @Test
    public void placeSearchShowsTheChosenPlacesDetails() {
        PlaceSearchActivity screen = Robolectric.buildActivity(PlaceSearchActivity.class).setup().get();
        android.widget.AutoCompleteTextView input = screen.findViewById(R.id.autocomplete_places);
        input.setText("menara");
        // "menara" must yield exactly one autocomplete result.
        Jobs.waitFor(() -> input.getAdapter().getCount() == 1);
        // The listener is called directly with position 0, and with null views and id 0.
        input.getOnItemClickListener().onItemClick(null, null, 0, 0);
        TextView details = screen.findViewById(R.id.place_details);
        Jobs.waitFor(() -> details.getText().toString().contains("Menara Kuala Lumpur"));
        // The details must include both the chosen place's name and its street address.
        assertTrue(details.getText().toString().contains("2 Jalan Punchak"));
        screen.findViewById(R.id.button_clear).performClick();
        // The clear button must empty the input.
        assertEquals("", input.getText().toString());
    }
}
