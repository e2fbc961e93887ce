/*
 * Shows or hides the profile image as the app bar collapses, looking the view up by id on every
 * offset change.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.ralravik.bitcar.user.R;

class ProfileAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
  final ProfileActivity activity;

  ProfileAppBarOffsetListener(ProfileActivity activity) {
    this.activity = activity;
  }

  // Hide the profile image once the app bar is fully collapsed
  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    // verticalOffset goes from 0 down to minus the scroll range. For example, with a range of 300,
    // an offset of -300 gives 0 and hides the image, while -150 gives -150 and shows it.
    if (Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0) {
        this.activity.findViewById(R.id.re_image).setVisibility(View.INVISIBLE);
    }
    else
        this.activity.findViewById(R.id.re_image).setVisibility(View.VISIBLE);
  }
}
