/*
 * Receives the outcome of the short dynamic link request started by
 * InviteAndEarnPresenter.createShareLink. It delivers that outcome to the invite activity, but
 * only while the activity can still be reached through the weak reference.
 */
package com.ralravik.bitcar.user.ui.invite;

import android.net.Uri;

import java.lang.ref.WeakReference;

class ShareCompleteListener implements com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.dynamiclinks.ShortDynamicLink> {

  final InviteAndEarnPresenter presenter;
  final WeakReference<InviteAndEarnActivity> activityRef;
  // 2 copies the link to the clipboard, any other value opens the share chooser
  final int shareMode;

  ShareCompleteListener(InviteAndEarnPresenter presenter, WeakReference<InviteAndEarnActivity> activityRef, int shareMode) {
    this.presenter = presenter;
    this.activityRef = activityRef;
    this.shareMode = shareMode;
  }

  @Override
  public void onComplete(com.google.android.gms.tasks.Task<com.google.firebase.dynamiclinks.ShortDynamicLink> task) {
    if (task.isSuccessful()) {
      Uri link = task.getResult().getShortLink();
      // The activity may have been collected while the link was being built; in that case the link
      // is dropped and nothing is shown.
      if (activityRef.get() != null) {
        activityRef.get().hideProgress();
        if (shareMode == 2) {
          activityRef.get().copyToClipboard(link.toString());
        }
        else {
          activityRef.get().shareInviteLink(link.toString());
        }
      }
    }
    else if (activityRef.get() != null) {
      activityRef.get().hideProgress();
      activityRef.get().showInviteLinkFailed();
    }

  }
}
