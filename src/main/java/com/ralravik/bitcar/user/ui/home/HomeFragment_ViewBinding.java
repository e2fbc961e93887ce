/*
 * Finds the profile image and the four click targets in the inflated view, stores the image in the
 * fragment's ivProfile field, and gives each target a listener that calls the matching fragment
 * method. unbind reverses this once: it clears the field and every listener, and a second call
 * throws.
 */
package com.ralravik.bitcar.user.ui.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

/**
 * Binds the profile image and the four clickable home views, and releases them in unbind.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View profileView;
  private View currentLocationView;
  private View destinationView;
  private View myLocationView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing from the layout, and the given text says which
    // binding needed it.
    View view = Utils.findRequiredView(source, R.id.iv_profile, "field 'ivProfile' and method 'profileClick'");
    target.ivProfile = Utils.castView(view, R.id.iv_profile, "field 'ivProfile'", ImageView.class);
    profileView = view;
    view.setOnClickListener(new ProfileClick(this, target));
    view = Utils.findRequiredView(source, R.id.tv_current_location, "method 'currentLocation'");
    currentLocationView = view;
    view.setOnClickListener(new CurrentLocationClick(this, target));
    view = Utils.findRequiredView(source, R.id.tv_where_to, "method 'selectDestination'");
    destinationView = view;
    view.setOnClickListener(new SelectDestinationClick(this, target));
    view = Utils.findRequiredView(source, R.id.iv_my_location, "method 'myLocation'");
    myLocationView = view;
    view.setOnClickListener(new MyLocationClick(this, target));
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of clearing the views twice.
    this.target = null;

    target.ivProfile = null;

    profileView.setOnClickListener(null);
    profileView = null;
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
    destinationView.setOnClickListener(null);
    destinationView = null;
    myLocationView.setOnClickListener(null);
    myLocationView = null;
  }
}
