// Stand-in for Firebase Dynamic Links: reads the deep link from the "link" parameter of a dynamic link in an
// intent's data (the long form DynamicLink.Builder makes), or of the pending link a run or test entered (a link
// followed before install); there is no link server to expand short links.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;
    private static Uri pending;

    public static synchronized FirebaseDynamicLinks getInstance() {
        FirebaseApp.getInstance();
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    /** Stand-in only: a dynamic link followed before the app was installed; the next link-less getDynamicLink hands it back once. */
    public static synchronized void enterPendingLink(Uri dynamicLink) {
        pending = dynamicLink;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        synchronized (FirebaseDynamicLinks.class) {
            if (data == null) data = pending;
            pending = null;
        }
        String link = data != null && data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(link != null ? new PendingDynamicLinkData(Uri.parse(link)) : null);
    }
}
