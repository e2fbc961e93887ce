package com.ralravik.bitcar.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.karumi.dexter.DexterActivity;
import com.ralravik.bitcar.server.BitCarServer;
import com.ralravik.bitcar.user.api.ApiClient;

import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * What the job tests share: one stand-in server per test run (the app's clients keep the first
 * URL they are built with), a signed-in passenger stored as sign-in stores one, and waits that
 * run the main looper until the app has handled a server answer.
 */
public final class Jobs {
    /**
     * Built on the first call to server() and kept for the rest of the run, so every test class
     * talks to the same server.
     */
    private static BitCarServer server;

    private Jobs() {
    }

    public static synchronized BitCarServer server() {
        // Retrofit delivers answers on the main looper only on Android, which it tells by this VM
        // name; under Robolectric the JVM has its own, so without this answers would arrive on
        // OkHttp's threads as they never do on a device.
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // ButterKnife turns clicks back on by a task posted to the main looper, which
            // Robolectric drops between tests: a test that ends right after a click would leave
            // every later click ignored.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Only the first call starts the server; each later test reuses it, so anything added
            // by earlier tests may still be there.
            if (server == null) server = BitCarServer.start().pointApp();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** Registers a passenger on the server and stores the session it answers, returning its id. */
    public static String signIn(String phone, String firstName) {
        String id = server().addPassenger(phone, firstName, "Tester");
        // Answers still on their way to the screens of earlier tests land before the store is
        // cleared, so they can't mix another passenger's data into this one's.
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Emptied first so the stored session is this passenger's only.
        RealmManager.getInstance().clearAll();
        RealmManager.getInstance().saveItem(new Gson().fromJson(server().sessionJson(id), Session.class));
        UserPreferences.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).putString("_e", ApiClient.getAuthorization());
        return id;
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) {
        // Ten seconds of wall-clock time (10000 ms), not of the looper's own clock.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                // A condition that answers null counts as not yet holding; one that throws ends
                // the wait at once as an IllegalStateException.
                if (Boolean.TRUE.equals(condition.call())) return;
                // Gives OkHttp's threads time to post their answers to the looper before it is run
                // again.
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        fail("The app did not get there in time");
    }

    /**
     * Scrolls the list to its last row while the server fails the next request to the path once,
     * waits for the error to show, then scrolls back to the top; the caller scrolls down again.
     */
    public static void pageFailsOnce(String path, RecyclerView list, int last) {
        server().failNext(path);
        list.scrollToPosition(last);
        // The wait ends only once the failed request's error toast has been shown.
        waitFor(() -> "Service unavailable".equals(ShadowToast.getTextOfLatestToast()));
        list.scrollToPosition(0);
        // A condition that always holds runs the main looper's queued tasks once and returns.
        waitFor(() -> true);
    }

    /** Allows the permission that the Dexter permission screen just started asks for, as the user would. */
    public static void grant(String permission) {
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Dexter's screen must be the next activity started; anything started before it makes this
        // fail.
        assertEquals(DexterActivity.class.getName(), request.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        // Only the first permission asked for is checked.
        assertEquals(permission, asked.requestedPermissions[0]);
        // Granted before the result is delivered, so a later permission check agrees with the
        // granted result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> true);
    }
}
