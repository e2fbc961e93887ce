// Stand-in for kobakei's RateThisApp (not served from a registry here): counts launches and the install time in
// SharedPreferences and asks for a rating in a plain AlertDialog once the app is 7 days old or launched 10 times,
// unless the user already rated or declined.
package io.github.kobakei.ratethisapp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public class RateThisApp {
    private static final String PREFS = "RateThisApp";
    private static final String INSTALL_DATE = "rta_install_date";
    private static final String LAUNCH_TIMES = "rta_launch_times";
    private static final String OPT_OUT = "rta_opt_out";
    private static final long INSTALL_DAYS = 7;
    private static final int LAUNCH_TIMES_NEEDED = 10;

    private RateThisApp() {
    }

    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        if (!prefs.contains(INSTALL_DATE)) editor.putLong(INSTALL_DATE, System.currentTimeMillis());
        editor.putInt(LAUNCH_TIMES, prefs.getInt(LAUNCH_TIMES, 0) + 1).apply();
    }

    public static boolean showRateDialogIfNeeded(Context context) {
        SharedPreferences prefs = prefs(context);
        long age = System.currentTimeMillis() - prefs.getLong(INSTALL_DATE, System.currentTimeMillis());
        boolean due = age >= INSTALL_DAYS * 24 * 60 * 60 * 1000L || prefs.getInt(LAUNCH_TIMES, 0) >= LAUNCH_TIMES_NEEDED;
        if (!due || prefs.getBoolean(OPT_OUT, false)) return false;
        showRateDialog(context);
        return true;
    }

    public static void showRateDialog(final Context context) {
        // The title, message and button labels are fixed English text here, whereas the library
        // takes them from its string resources, so they are not translated.
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy using this app, would you mind taking a moment to rate it? Thanks for your support!")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            // No store app on this device.
                        }
                        prefs(context).edit().putBoolean(OPT_OUT, true).apply();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        prefs(context).edit().putLong(INSTALL_DATE, System.currentTimeMillis()).putInt(LAUNCH_TIMES, 0).apply();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        prefs(context).edit().putBoolean(OPT_OUT, true).apply();
                    }
                })
                .show();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
