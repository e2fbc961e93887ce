/*
 * Robolectric tests for the app's shared plumbing: how the profile use case maps API errors,
 * ApiClient's callbacks, session authorization, the access-denied and no-network dialogs, and how
 * push messages are routed to notifications. Each test first calls Jobs.server() and empties the
 * Realm store. profileError swaps the API base URL through a system property only while the API is
 * built, then runs the profile flow and waits for its failure.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.fcm.MyFirebaseMessagingService;
import com.ralravik.bitcar.user.flow.item.AllItemsFlow;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.ProfileEnvelope;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.service.passenger.PassengerApi;
import com.ralravik.bitcar.user.service.passenger.PassengerRepositoryImpl;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.activity.BitCarWalletActivity;
import com.ralravik.bitcar.user.ui.activity.NotificationDetailActivity;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;
import com.ralravik.bitcar.user.utils.IntentKeys;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void clean() {
        // Called only for its side effect, so the fake server is in place before the store is
        // cleared.
        Jobs.server();
        // Clearing the store removes any session a previous test saved, so no test starts already
        // signed in.
        RealmManager.getInstance().clearAll();
    }

    /** Runs the profile use case against the given API base URL and returns the error it reports. */
    private ApiError profileError(String baseUrl) {
        // The previous URL is put back in the finally block, so only the API built inside the try
        // block sees the swapped address.
        String old = System.getProperty("bitcar.api.url");
        System.setProperty("bitcar.api.url", baseUrl);
        PassengerApi api;
        try {
            api = new com.ralravik.bitcar.user.di.providers.AppModule().providePassengerApi(ApiClient.create().get());
        } finally {
            System.setProperty("bitcar.api.url", old);
        }
        final ApiError[] error = new ApiError[1];
        // Only onFailure records anything; success and loading are ignored, so a profile that
        // loaded fine would never end the wait.
        new AllItemsFlow(new PassengerRepositoryImpl(api, UserPreferences.getInstance(app))).execute(new ResponseCallback<ProfileEnvelope>() {
            @Override protected void onFailure(ApiError e) { error[0] = e; }
            @Override protected void onSuccess(ProfileEnvelope result) { }
            @Override protected void setLoading(boolean loading) { }
        });
        Jobs.waitFor(() -> error[0] != null);
        return error[0];
    }

    @Test
    public void useCaseErrorsMapToApiErrors() {
        // An unknown bearer token is stored under _e, and the server then answers with code 2053
        // and HTTP status 401.
        UserPreferences.getInstance(app).putString("_e", "Bearer unknown");
        ApiError denied = profileError(Jobs.server().baseUrl());
        assertEquals(2053, denied.getCode());
        assertEquals(401, denied.getHttpStatus());
        // Two unreachable addresses must map to different codes: the local port 9 URL to -1000,
        // and the server's socket URL to -1001.
        assertEquals(-1000, profileError("http://127.0.0.1:9/v1/").getCode());
        assertEquals(-1001, profileError(Jobs.server().socketUrl() + "v1/").getCode());
    }

    @Test
    public void apiClientRoutesAnswersToTheCallerByTag() {
        // Slot 0 holds the failure object, slot 1 the error text and slot 2 the response tag; each
        // wait watches its own slot.
        final Object[] got = new Object[3];
        ApiCallback callback = new ApiCallback() {
            @Override public void onFailure(Object object) { got[0] = object; }
            @Override public void onError(String error) { got[1] = error; }
            @Override public void onResponse(Object tag, retrofit2.Response response) { got[2] = tag; }
        };
        ApiClient.getInstance().getWallets(callback);
        Jobs.waitFor(() -> got[0] != null);
        // With no session yet, the wallets call must fail with an empty string as the failure
        // object.
        assertEquals("", got[0]);

        Jobs.signIn("+628110000301", "Dewi");
        ApiClient.getInstance().getWallets(callback);
        Jobs.waitFor(() -> got[2] != null);
        // After signing in, the same call must succeed with the response tagged "wallets".
        assertEquals("wallets", got[2]);

        // Deleting a card that does not exist must reach onError with a non-empty message.
        ApiClient.getInstance().deleteCard("no-such-card", callback);
        Jobs.waitFor(() -> got[1] != null);
        assertNotNull(got[1]);
        assertTrue(((String) got[1]).length() > 0);
    }

    @Test
    public void storedSessionAuthorizesBothClients() {
        String id = Jobs.signIn("+628110000302", "Dewi");
        // Compares the scheme word before the space with the server's own header, then checks that
        // ApiClient's header equals the session key in UserPreferences.
        assertEquals(Jobs.server().authorization(id).split(" ")[0], ApiClient.getAuthorization().split(" ")[0]);
        assertEquals(ApiClient.getAuthorization(), UserPreferences.getInstance(app).getSessionKey());
    }

    /** Whether the latest dialog shown has the given title. */
    private boolean titled(int title) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Compares the title with the string resource; a missing or dismissed dialog counts as not
        // titled, so waits built on it keep going.
        return dialog != null && dialog.isShowing() && app.getString(title).equals(String.valueOf(shadowOf(dialog).getTitle()));
    }

    @Test
    public void accessDeniedDialogSignsOut() {
        String id = Jobs.server().addPassenger("+628110000303", "Dewi", "Tester");
        String json = Jobs.server().sessionJson(id);
        // A regex rewrites the access token inside the session JSON to "expired" before it is
        // saved, so the wallet screen starts with a session the server rejects.
        RealmManager.getInstance().saveItem(new Gson().fromJson(json.replaceAll("\"access_token\":\"[^\"]*\"", "\"access_token\":\"expired\""), Session.class));
        BitCarWalletActivity wallet = Robolectric.buildActivity(BitCarWalletActivity.class).setup().get();
        Jobs.waitFor(() -> titled(R.string.access_denied_title));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Besides the resource check, the title's literal text is also pinned.
        assertEquals("Session ended", String.valueOf(shadowOf(dialog).getTitle()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Jobs.waitFor(() -> true);
        assertEquals(SignInActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
        // Confirming the dialog must start sign-in and remove the stored session.
        assertNull(RealmManager.getInstance().findSession());
    }

    @Test
    public void lostNetworkShowsTheNoNetworkDialog() {
        Jobs.signIn("+628110000304", "Dewi");
        Robolectric.buildActivity(BitCarWalletActivity.class).setup();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no active network, followed by the connectivity broadcast, must make the screen
        // show the no-network dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Jobs.waitFor(() -> titled(R.string.bc_no_network_title));
    }

    private static RemoteMessage push(String type, String id) {
        // The notification JSON goes in one data field with click_action set to the type, and the
        // id goes in a separate field.
        return new RemoteMessage.Builder("bitcar").addData("notification", "{\"title\":\"BitCar\",\"body\":\"Hello\",\"click_action\":\"" + type + "\"}").addData("id", id).build();
    }

    @Test
    public void pushesAreRoutedByType() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        service.onMessageReceived(push("system", "n1"));
        service.onMessageReceived(push("trip", "t1"));
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(2, shown.size());
        Intent detail = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        Intent trip = shadowOf(shown.get(1).contentIntent).getSavedIntent();
        // The order of notifications is not relied on: if the first one does not open the detail
        // screen, the two intents are swapped.
        if (!detail.getComponent().getClassName().equals(NotificationDetailActivity.class.getName())) {
            Intent first = detail;
            detail = trip;
            trip = first;
        }
        assertEquals(NotificationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("n1", detail.getStringExtra("id"));
        assertEquals(TripProcessingActivity.class.getName(), trip.getComponent().getClassName());
        assertEquals("t1", trip.getStringExtra(IntentKeys.RIDE_ID));
        // A trip push must open the trip screen in mode 3 with the pushed id as the ride id.
        assertEquals(3, trip.getIntExtra(IntentKeys.MODE, 0));
    }
}
