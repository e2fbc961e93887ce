/*
 * Runs the emergency screen: dialing the police, opening the contact list, and a cancellable
 * countdown that alerts emergency contacts. onCreate starts location updates, whose fixes land in
 * latitude and longitude, and shows the notify row only when a trip id extra is present. A notify
 * tap loads contacts through the presenter. onContactsLoaded then flips state between 2 (idle) and
 * 1 (counting down), and the timer's onFinish sends the alert using the intent coordinates or the
 * live fix. onDestroy stops the location updates and the timer.
 */
package com.ralravik.bitcar.user.ui.emergency;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.model.BaseResponse;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.items.ItemListResponse;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.listemergency.ListEmergencyContactActivity;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

public class EmergencyActivity extends BCActivity<EmergencyView, EmergencyPresenter> implements EmergencyView {
    /**
     * Created in startLocationUpdates; onDestroy uses it to remove locationCallback.
     */
    FusedLocationProviderClient fusedLocationClient;
    AppCompatImageView ivArrowForwardNotifyContact;
    LinearLayout lnlNotifyContact;
    LocationCallback locationCallback;
    TextView tvCountDownTimerNotifyContact;
    TextView tvSubTitleNotifyContact;
    TextView tvTitleNotifyContact;
    /**
     * Holds the running notify countdown. It is null until the first countdown starts and is not
     * cleared after a cancel or a finish.
     */
    CountDownTimer countDownTimer = null;
    /**
     * Latest fix from EmergencyLocationCallback. It stays 0.0 until the first location arrives,
     * and callPolice and the countdown send it as it is.
     */
    double latitude = 0.0d;
    double longitude = 0.0d;
    /**
     * Notify row mode: 1 shows the cancel look with a running countdown, 2 shows the normal notify
     * look. Starts at 2.
     */
    int state = 2;

    /**
     * With no trip id, the live fix and a null trip go to the server; otherwise the coordinates
     * and trip id passed to start() are used. The request goes out before ACTION_DIAL opens the
     * dialer pre-filled with the stored police number, so the user still has to place the call.
     */
    void callPolice() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("extra_trip_id"))) {
            this.presenter.callPolice(this.latitude, this.longitude, null);
        } else {
            this.presenter.callPolice(getIntent().getDoubleExtra("extra_lat", 0.0d), getIntent().getDoubleExtra("extra_lng", 0.0d), getIntent().getStringExtra("extra_trip_id"));
        }
        String phone = UserPreferences.getInstance(this).getPolicePhoneNumber();
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)));
        Bundle bundle = new Bundle();
        bundle.putInt("success", AnalyticsEvents.successCode);
        bundle.putString("method", AnalyticsEvents.callPoliceKey);
        CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.selectEmergencyKey, bundle);
    }

    void emergencyContact() {
        Intent intent = new Intent(this, ListEmergencyContactActivity.class);
        // CLEAR_TOP reuses an existing contact list instance rather than stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * The presenter's own code never assigns its use-case fields, so injectEmergency has to run
     * here before any presenter call.
     */
    @Override
    protected EmergencyPresenter createPresenter() {
        this.presenter = new EmergencyPresenter(this);
        CarApplication.getInstance().getPresenterInjector().injectEmergency(this.presenter);
        return this.presenter;
    }

    /**
     * Every tap, whether it starts or cancels, first reloads the passenger's contacts;
     * onContactsLoaded does the toggling. This relies on a Session row existing in Realm.
     */
    void notifyContact() {
        Session session = (Session) RealmManager.getInstance().findFirst(Session.class);
        this.presenter.loadContacts(session.getPassenger().getId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);
        bindViews();
        startLocationUpdates();
        // The notify-contact row only makes sense during a trip, so it is hidden when no trip id
        // was passed.
        if (TextUtils.isEmpty(getIntent().getStringExtra("extra_trip_id"))) {
            this.lnlNotifyContact.setVisibility(View.GONE);
            this.tvSubTitleNotifyContact.setVisibility(View.GONE);
        } else {
            this.lnlNotifyContact.setVisibility(View.VISIBLE);
            this.tvSubTitleNotifyContact.setVisibility(View.VISIBLE);
        }
        CarApplication.getInstance().getAnalyticsTracker().trackScreen(this, ScreenEvents.emergencyScreen);
    }

    @Override
    protected void onDestroy() {
        // The location updates and a running notify countdown end with the screen.
        this.fusedLocationClient.removeLocationUpdates(this.locationCallback);
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Entry point from other screens. A null or empty tripId hides the notify row and makes
     * callPolice use the live fix.
     */
    public static void start(Activity activity, double latitude, double longitude, String tripId) {
        Intent intent = new Intent(activity, EmergencyActivity.class);
        intent.putExtra("extra_lat", latitude);
        intent.putExtra("extra_lng", longitude);
        intent.putExtra("extra_trip_id", tripId);
        activity.startActivity(intent);
    }

    /**
     * State 1 turns the title into a red cancel prompt and shows the countdown. State 2 restores
     * the black notify title and the arrow. Any other value leaves the views unchanged.
     */
    final void updateNotifyContactView(int state) {
        if (state != 1) {
            if (state == 2) {
                this.tvTitleNotifyContact.setText(R.string.notify_contact);
                this.tvTitleNotifyContact.setTextColor(getResources().getColor(R.color.black));
                this.ivArrowForwardNotifyContact.setVisibility(View.VISIBLE);
                this.tvCountDownTimerNotifyContact.setVisibility(View.GONE);
            }
            return;
        }
        this.tvTitleNotifyContact.setText(R.string.cancel_request);
        this.tvTitleNotifyContact.setTextColor(getResources().getColor(R.color.red));
        this.ivArrowForwardNotifyContact.setVisibility(View.INVISIBLE);
        this.tvCountDownTimerNotifyContact.setVisibility(View.VISIBLE);
    }

    /**
     * Updates are requested only after the settings check succeeds; if it fails, no fixes arrive
     * and latitude and longitude stay 0.0. The success listener is scoped to this activity.
     */
    private void startLocationUpdates() {
        this.locationCallback = new EmergencyLocationCallback(this);
        LocationRequest locationRequest = LocationRequest.create();
        // One update every 15 s, at high accuracy.
        locationRequest.setInterval(15000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        this.fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, new EmergencyLocationSuccessListener(this, locationRequest));
    }

    /**
     * Runs 5000 ms in total with a tick every 1000 ms. onTick shows the seconds left, and onFinish
     * sends the notification unless the activity is finishing.
     */
    private void startCountDown() {
        this.countDownTimer = new EmergencyCountDownTimer(this, 5000, 1000);
        this.countDownTimer.start();
    }

    /**
     * Shown after the server accepts the notification; the OK button has a null listener, so it
     * just dismisses the alert.
     */
    @Override
    public void onNotifySent(BaseResponse baseResponse) {
        new AlertDialog.Builder(this).setMessage(R.string.sent_notify_to_contact).setPositiveButton(R.string.ok, null).create().show();
    }

    /**
     * A null or unsuccessful response changes nothing here. An empty contact list prompts the user
     * to add a contact and leaves state as it was.
     */
    @Override
    public void onContactsLoaded(ItemListResponse response) {
        if (response != null && response.isSuccess()) {
            if (response.getData().size() <= 0) {
                new AlertDialog.Builder(this).setMessage(R.string.please_add_emergency_contact).setPositiveButton(R.string.ok, null).create().show();
                return;
            }
            // A tap during the countdown (state 1) cancels the timer before onFinish, so no alert
            // is sent. A tap while idle (state 2) starts a new 5 s countdown.
            if (this.state == 1) {
                this.state = 2;
                updateNotifyContactView(this.state);
                if (this.countDownTimer != null) {
                    this.countDownTimer.cancel();
                }
            } else if (this.state == 2) {
                this.state = 1;
                updateNotifyContactView(this.state);
                startCountDown();
            }
            // Logged both when the countdown starts and when it is cancelled.
            Bundle bundle = new Bundle();
            bundle.putInt("success", AnalyticsEvents.successCode);
            bundle.putString("method", AnalyticsEvents.notifyContactKey);
            CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.selectEmergencyKey, bundle);
        }
    }
}
