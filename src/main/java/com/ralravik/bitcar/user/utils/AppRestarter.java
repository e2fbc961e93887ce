package com.ralravik.bitcar.user.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Store page and launch of an app by package name, and the invite link.
 */
public class AppRestarter {

    /**
     * Domain prefix of the dynamic links.
     */
    public static final String LINK_DOMAIN = "https://bitcar.page.link";

    /**
     * Bundle id the dynamic links open on iOS.
     */
    public static final String APP_ID = "com.ralravik.bitcar.user";

    /**
     * Opens the store page of the package, so the user can update or install it; the web page
     * when no store app is there.
     */
    public static void openStorePage(Activity activity, String packageName) {
        try {
            // The market scheme needs a store app; without one this throws and the web page opens
            // instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // If nothing can open the web page either, the exception reaches the caller.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Starts the installed app, or opens its store page when it is not installed.
     */
    public static void launchApp(Activity activity, String packageName) {
        if (activity == null) return;
        // Null when the package is not installed or has no launcher activity.
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            activity.startActivity(intent);
        } else {
            openStorePage(activity, packageName);
        }
    }

    /**
     * Deep link carrying the code in "invite_code", which sign-in reads from the opened link.
     */
    public static String buildInviteLink(String code) {
        // Gives LINK_DOMAIN + "/invite?invite_code=" + code, with the code encoded, so "A B"
        // becomes "A%20B".
        return Uri.parse(LINK_DOMAIN).buildUpon().appendPath("invite")
                .appendQueryParameter("invite_code", code).build().toString();
    }
}
