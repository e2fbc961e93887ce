/*
 * Shows the splash layout and, straight from onCreate, asks for fine and coarse location
 * permission through Dexter. The outcome goes to SplashPermissionListener, which holds this
 * activity.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.utils.AnalyticsTracker;
import com.karumi.dexter.Dexter;

public class SplashActivity extends AppCompatActivity {

    private void requestLocationPermission() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new SplashPermissionListener(this)).check();
    }

    /**
     * getInstance may return null, so init runs only on a real tracker, and the tracker is left
     * disabled once it is initialised.
     */
    final void initTracker() {
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(this);
        if (tracker != null) {
            tracker.init(this);
            tracker.setEnabled(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        requestLocationPermission();
    }

}
