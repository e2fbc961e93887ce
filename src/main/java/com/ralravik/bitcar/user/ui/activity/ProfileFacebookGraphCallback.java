/*
 * Handles a Facebook Graph reply for ProfileActivity. It stores the user's id as referrer and
 * turns fbLinkAccount into a disabled unlink button with the profile_btn color.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.ralravik.bitcar.user.R;

class ProfileFacebookGraphCallback implements com.facebook.GraphRequest.GraphJSONObjectCallback {

  final ProfileActivity activity;

  ProfileFacebookGraphCallback(ProfileActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompleted(org.json.JSONObject jsonObject, com.facebook.GraphResponse response) {
      try {
          // referrer is set first. So if "id" is absent or jsonObject is null, the exception is
          // printed and the button is left as it was.
          this.activity.referrer = jsonObject.getString("id");
          this.activity.fbLinkAccount.setText(this.activity.getText(R.string.unlink_from_facebook));
          this.activity.fbLinkAccount.setEnabled(false);
          this.activity.fbLinkAccount.setBackgroundColor(this.activity.getResources().getColor(R.color.profile_btn));
      } catch (Exception e) {
          e.printStackTrace();
      }
  }
}
