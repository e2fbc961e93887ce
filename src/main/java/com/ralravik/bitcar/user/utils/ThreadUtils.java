package com.ralravik.bitcar.user.utils;

import android.app.Activity;
import android.content.Intent;

import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.api.SocketManager;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.ui.signinaccount.SignInActivity;

/**
 * Session endings that run on the UI thread: access denied, a socket the server refused, logout.
 */
public class ThreadUtils {

    /**
     * Confirmed access-denied dialog of a BaseActivity: the session is gone, so the app starts
     * again signed out.
     */
    public static void restartApp(Activity activity) {
        logout(activity);
    }

    /**
     * Confirmed access-denied dialog of a BCActivity.
     */
    public static void handleAccessDenied(BCActivity activity) {
        logout(activity);
    }

    /**
     * The socket refused the session ("unauthorized"): the screen shows its access-denied dialog,
     * whose OK logs out.
     */
    public static void handleDisconnect(Activity activity) {
        // Any other kind of activity shows nothing, and so no logout follows.
        if (activity instanceof BCActivity) {
            ((BCActivity) activity).showAccessDenied();
        } else if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).showAccessDeniedDialog();
        }
    }

    public static void showAccessDenied(Activity activity) {
        handleDisconnect(activity);
    }

    /**
     * Unregisters the device while the session still authorizes it, drops the socket, the stored
     * data and the preferences, then opens sign-in as the only screen.
     */
    public static void logout(Activity activity) {
        // A null activity does nothing at all, not even the unregister.
        if (activity == null) return;
        // This must stay before the preferences are cleared below, while the stored session can
        // still authorize the call.
        ApiClient.getInstance().unregisterDevice();
        SocketManager.disconnect();
        RealmManager.getInstance().clearAll();
        UserPreferences.getInstance(activity).clear();
        Intent intent = new Intent(activity, SignInActivity.class);
        // CLEAR_TASK with NEW_TASK removes every screen of the task, so Back cannot return into
        // the signed-out app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
