package com.ralravik.bitcar.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralravik.bitcar.user.storage.RealmManager;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, run by the README's start command (not part of the test run): starts the
 * stand-in server on loopback, boots CarApplication and the launcher screen, grants the location
 * permission as a user would, then prints the screen that shows and saves target/screen.png.
 * With -Dstart.phone=+62... a passenger with that phone is signed in first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Stand-in server: " + Jobs.server().baseUrl());
        RealmManager.getInstance().clearAll();
        // An empty default skips signing in, and the app starts without a Session.
        String phone = System.getProperty("start.phone", "");
        if (!phone.isEmpty()) Jobs.signIn(phone, "Ayu");
        Class<?> screen = StartTest.next(StartTest.startSplash(true));
        Activity activity = (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
        System.out.println("Screen shown: " + screen.getSimpleName());
        View view = activity.getWindow().getDecorView();
        // Exact 480x800 specs, then layout, give the views a size. Drawing without them yields an
        // empty bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // start.shot overrides where the PNG is written.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("start.shot", "target/screen.png"))) {
            // Quality 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Drains work that the screen posted during the capture.
        shadowOf(activity.getMainLooper()).idle();
    }
}
