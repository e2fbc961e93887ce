/*
 * Robolectric tests of the app's launch path: the splash screen, the location permission request
 * it makes through Dexter's permission activity, and the screen the splash moves on to. Before
 * each test, clean calls Jobs.server() and clears stored data, so one test's signed-in session
 * does not carry into the next. startSplash builds the splash, takes the DexterActivity intent it
 * started, and answers every requested permission with the same grant or denial. It then advances
 * the main looper 1.5 seconds. next reads which activity the splash started afterwards.
 */
package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.karumi.dexter.DexterActivity;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.ui.activity.SplashActivity;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;
import com.ralravik.bitcar.user.utils.LocaleManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void clean() {
        Jobs.server();
        // Clearing storage here is what makes the sign-in test start signed out.
        RealmManager.getInstance().clearAll();
    }

    /** Starts the launcher screen and answers the location permission request as a user would. */
    static SplashActivity startSplash(boolean grant) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        // The Dexter intent must be the first activity the application started, and this call
        // takes it off the queue before the assertion checks it.
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // One result per requested permission, all granted or all denied, since the callback
        // expects arrays of equal length.
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // The permission is also granted on the shadow application, so later permission checks
        // agree with the callback. A denial leaves it ungranted.
        if (grant) shadowOf(app).grantPermissions(asked.requestedPermissions);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        // Runs main-looper tasks due within the next 1.5 seconds, so delayed navigation from the
        // splash happens before the caller inspects it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return splash;
    }

    static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Answers null when nothing was started or the intent names no component. The
        // denied-permission test relies on that null.
        return intent == null ? null : intent.getComponent() == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // Turns the component's class name back into a Class so tests can compare against
            // class literals. A name that cannot be loaded surfaces as an IllegalStateException.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void withoutSessionTheSplashLeadsToSignIn() {
        SplashActivity splash = startSplash(true);
        assertEquals(SignInActivity.class, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withStoredSessionTheSplashLeadsHome() {
        // Signing in before the splash starts is what gives it a stored session to find.
        Jobs.signIn("+628111000001", "Ayu");
        SplashActivity splash = startSplash(true);
        assertEquals(HomeActivity.class, next(splash));
    }

    @Test
    public void deniedLocationClosesTheApp() {
        SplashActivity splash = startSplash(false);
        // A denied permission starts no further screen and only finishes the splash.
        assertEquals(null, next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storedLanguageAppliesToWrappedContexts() {
        Application app = RuntimeEnvironment.getApplication();
        LocaleManager.getInstance().setLanguage(app, "ms");
        assertEquals("ms", LocaleManager.getInstance().wrapContext(app).getResources().getConfiguration().locale.getLanguage());
        // Puts the language back to en so the ms choice is not left stored for later tests.
        LocaleManager.getInstance().setLanguage(app, "en");
    }
}
