/*
 * Delayed final step of the splash flow. It opens HomeActivity if a session was found, otherwise
 * SignInActivity, and then finishes the splash activity.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.Intent;

import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;

class SplashNavigateTask implements Runnable {

	final SplashPermissionListener splashPermissionListener;
	/**
	 * Captured when the task was posted; a session created or removed during the delay is not
	 * seen.
	 */
	final boolean isLoggedIn;

	SplashNavigateTask(final SplashPermissionListener splashPermissionListener, final boolean isLoggedIn) {

		this.splashPermissionListener = splashPermissionListener;
		this.isLoggedIn = isLoggedIn;
	}

	@Override
	public void run() {

		final Intent intent;

		if (isLoggedIn) {
			intent = new Intent(splashPermissionListener.splashActivity, HomeActivity.class);
		} else {
			intent = new Intent(splashPermissionListener.splashActivity, SignInActivity.class);
		}

		// If the target activity is already running in this task, CLEAR_TOP closes the activities
		// above it instead of stacking another copy.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		splashPermissionListener.splashActivity.startActivity(intent);
		// Finishing the splash removes it from the back stack, so pressing back from the next
		// screen does not return here.
		splashPermissionListener.splashActivity.finish();
	}
}
