/*
 * Dexter multi-permission callback that ends the splash screen. It always calls initTracker, then
 * branches on the permission report. If every permission was granted, it checks Realm for a
 * Session and posts SplashNavigateTask after 1500 ms; otherwise it finishes the splash activity.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.os.Handler;

import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

class SplashPermissionListener implements MultiplePermissionsListener {

	final SplashActivity splashActivity;

	SplashPermissionListener(final SplashActivity splashActivity) {

		this.splashActivity = splashActivity;
	}

	@Override
	public void onPermissionRationaleShouldBeShown(final List<PermissionRequest> permissions, final PermissionToken token) {

		// Continues the request without showing a rationale, going straight on to the system
		// prompt.
		token.continuePermissionRequest();
	}

	@Override
	public void onPermissionsChecked(final MultiplePermissionsReport report) {

		// Runs before the permission check, so the tracker starts even when permissions are
		// denied.
		splashActivity.initTracker();

		if (report.areAllPermissionsGranted()) {
			// Any stored Session counts as logged in, and the check is made now rather than when
			// the delayed task runs.
			final boolean isLoggedIn = RealmManager.getInstance().findFirst(Session.class) != null;
			// The 1500 ms delay keeps the splash screen on screen before navigation.
			new Handler().postDelayed(new SplashNavigateTask(this, isLoggedIn), 1500);
		} else {
			// A single denied permission closes the splash without navigating anywhere.
			splashActivity.finish();
		}
	}
}
