/*
 * Main screen after sign-in. onCreate asks for the Firebase instance id unless "_a" is set, copies
 * the authorization value once, disconnects the socket and then checks for a stored session. With
 * a session, it adds the home fragment and either rates trip data carried in the intent or asks
 * the server for a current trip, opening trip processing with request code 145 when one exists.
 * Without a session, it starts sign-in and finishes. Trip data that comes back from trip
 * processing, or arrives in a later intent, goes through the same rating check, and each resume
 * re-checks for a store update.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.RemoteConfigManager;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.api.SocketManager;
import com.ralravik.bitcar.user.model.Ride;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.ui.dialogs.RateTripDialog;
import com.ralravik.bitcar.user.ui.home.HomeFragment;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.ui.tripprocessing.TripProcessingActivity;
import com.ralravik.bitcar.user.utils.IntentKeys;
import com.ralravik.bitcar.user.utils.LocaleManager;
import com.google.firebase.iid.FirebaseInstanceId;

public class HomeActivity extends BaseActivity implements ApiCallback {


    DrawerLayout drawerLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        bindViews();

        // The instance id is requested only while the stored "_a" flag is false or absent, since
        // it defaults to false.
        if (!dataManager.getBoolean("_a", false))
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new FcmTokenListener(this));

        // One-time copy of the saved session's Authorization value ("<type> <token>") into "_e";
        // it is skipped when there is no saved session or its tokens are null.
        if (!dataManager.hasKey("_e")) {
            Session session = RealmManager.getInstance().findSession();
            if (session != null && session.getTokens() != null)
                dataManager.putString("_e", ApiClient.getAuthorization());
        }

        SocketManager.disconnect();
        // Passing true adds the home fragment here. onNewIntent passes false so that a second
        // fragment is not stacked into the container.
        checkSession(getIntent(), true);
        RemoteConfigManager.getInstance().fetchConfig();
        sendDeviceInfo();

        CarApplication.getInstance().getAnalyticsTracker().trackScreen(this, ScreenEvents.homeScreen);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkSession(intent, false);
    }

    private void checkSession(Intent intent, boolean addHomeFragment) {
        // The session is looked up on every call, so a session removed between intents sends the
        // user to sign-in on the next intent.
        Session session = (Session) RealmManager.getInstance().findFirst(Session.class);
        if (session != null) {
            if (addHomeFragment)
                showHomeFragment();
            // Trip data already in the intent takes the place of the server query. Otherwise
            // getCurrentTrip reports back through onResponse.
            if (intent.getBooleanExtra(IntentKeys.EXTRA_HAS_TRIP_DATA, false)) {
                handleTripData(intent);
            } else {
                ApiClient.getInstance().getCurrentTrip(this);
            }
        } else {
            Intent signInIntent = new Intent(this, SignInActivity.class);
            signInIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(signInIntent);
            // finish() takes this screen off the stack, so pressing back from sign-in does not
            // return to it.
            finish();
        }
    }

    public void showHomeFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // This uses add, not replace, so each call puts another HomeFragment into the container.
        // That is why only onCreate asks for it.
        transaction.add(R.id.fragment_container, new HomeFragment());
        transaction.commit();
    }

    public void openDrawer() {
        drawerLayout.openDrawer(GravityCompat.START, true);
    }

    private void showUpdateDialog() {
        if (RemoteConfigManager.getInstance().isPlaystoreUpdateAvailable() && !isFinishing()) {
            // A forced update makes the dialog non-cancelable. Either way, OK goes to the same
            // ExitDialogListener.
            boolean forceUpdate = RemoteConfigManager.getInstance().isForceUpdateRequired();
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.update_latest_version))
                    .setMessage(getString(R.string.update_latest_version_content))
                    .setCancelable(!forceUpdate)
                    .setPositiveButton(R.string.ok, new ExitDialogListener(this));
            // The cancel button is added only when the update is optional, matching
            // setCancelable above.
            if (!forceUpdate)
                //noinspection ConstantConditions
                builder.setNegativeButton(R.string.cancel, null);
            builder.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the prompt returns each time the screen comes back while
        // an update is available.
        showUpdateDialog();
    }

    private void sendDeviceInfo() {
        // Only the language code is sent, taken from LocaleManager for this context.
        ApiClient.getInstance().setLanguage(LocaleManager.getInstance().getLanguageCode(this));
    }

    @Override
    public void onResponse(Object object, retrofit2.Response response) {
        // A null body means there is no current trip, and nothing happens. Otherwise the ride id
        // opens trip processing with request code 145, whose result onActivityResult handles.
        Ride ride = (Ride) response.body();
        if (ride != null) {
            TripProcessingActivity.start(this, ride.getRideId(), 145);
        }
    }

    /**
     * Failures are ignored, so a failed current-trip lookup simply leaves the user on the home
     * screen.
     */
    @Override
    public void onFailure(Object object) {
        /*do nothing*/
    }

    @Override
    public void onError(String message) {
        /*do nothing*/
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 145 matches the one used in onResponse; a null intent or a result other than
        // OK is ignored.
        if (requestCode == 145 && resultCode == RESULT_OK && data != null) {
            handleTripData(data);
        }
    }

    private void handleTripData(Intent intent) {
        // The "tripData" extra holds a Ride as JSON. A null or empty string is skipped before Gson
        // parses it.
        String tripData = intent.getStringExtra("tripData");
        if (!TextUtils.isEmpty(tripData)) {
            Ride ride = new com.google.gson.Gson().fromJson(tripData, Ride.class);
            if (ride != null) {
                // The rating dialog appears only when the ride says the passenger has not been
                // rated yet. The fragment is tagged "trip_finished".
                if (!ride.isPassengerRated())
                    RateTripDialog.newInstance(ride).show(getSupportFragmentManager(), "trip_finished");
            }
        }
    }
}
