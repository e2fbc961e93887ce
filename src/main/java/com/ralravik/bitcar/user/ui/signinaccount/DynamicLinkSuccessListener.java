/*
 * Reads an invite code from a pending Firebase dynamic link when the sign-in screen opens and, if
 * present, goes straight to sign-up with it.
 */
package com.ralravik.bitcar.user.ui.signinaccount;

import android.net.Uri;
import android.text.TextUtils;

import com.ralravik.bitcar.user.ui.signup.SignUpActivity;

class DynamicLinkSuccessListener implements com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.dynamiclinks.PendingDynamicLinkData> {
  final SignInActivity activity;

  DynamicLinkSuccessListener(SignInActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(com.google.firebase.dynamiclinks.PendingDynamicLinkData pendingDynamicLinkData) {
    // The lookup can succeed with null data when the screen was not opened from a dynamic link;
    // then nothing changes.
    if (pendingDynamicLinkData != null) {
      Uri deepLink = pendingDynamicLinkData.getLink();
      // The result is kept on the activity for later sign-up calls; a link without the parameter
      // replaces the empty default with null.
      activity.inviteCode = deepLink.getQueryParameter("invite_code");
      if (!TextUtils.isEmpty(activity.inviteCode)) {
        // Only a non-empty code skips the sign-in screen; the false flag differs from the true
        // that signUp passes.
        SignUpActivity.startWithInviteCode(activity, activity.inviteCode, false);
      }
    }
  }
}
