/*
 * Binds SelectDestinationActivity's list, address fields and icons by id and attaches their
 * listeners: touch listeners on both address fields, and click listeners on the two clear icons
 * and the select-location icon.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.annotation.SuppressLint;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;

public class SelectDestinationActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectDestinationActivity target;

  private View viewDestinationAddress;

  private View viewStartAddress;

  private View viewClearDestinationAddress;

  private View viewClearStartAddress;

  private View viewSelectLocation;

  /**
   * Lint warns when a touch listener is set on a view without a matching performClick; this
   * annotation silences that warning for the two touch listeners below.
   */
  @SuppressLint("ClickableViewAccessibility")
  public SelectDestinationActivity_ViewBinding(final SelectDestinationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", ListView.class);
    // Each address field is looked up once and used both as the activity's field and as the view
    // that gets the listener; a missing id or wrong type fails with an error naming the quoted
    // field and method.
    view = Utils.findRequiredView(source, R.id.et_destination_address, "field 'etDestinationAddress' and method 'touchEditTextAddress'");
    target.etDestinationAddress = Utils.castView(view, R.id.et_destination_address, "field 'etDestinationAddress'", AppCompatEditText.class);
    viewDestinationAddress = view;
    view.setOnTouchListener(new DestinationAddressTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.et_start_address, "field 'etStartAddress' and method 'touchEditTextAddress'");
    target.etStartAddress = Utils.castView(view, R.id.et_start_address, "field 'etStartAddress'", AppCompatEditText.class);
    viewStartAddress = view;
    view.setOnTouchListener(new StartAddressTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_clear_destination_address, "field 'ivClearDestinationAddress' and method 'clearEndAddress'");
    target.ivClearDestinationAddress = Utils.castView(view, R.id.iv_clear_destination_address, "field 'ivClearDestinationAddress'", AppCompatImageView.class);
    viewClearDestinationAddress = view;
    view.setOnClickListener(new ClearEndAddressClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_clear_start_address, "field 'ivClearStartAddress' and method 'clearStartAddress'");
    target.ivClearStartAddress = Utils.castView(view, R.id.iv_clear_start_address, "field 'ivClearStartAddress'", AppCompatImageView.class);
    viewClearStartAddress = view;
    view.setOnClickListener(new ClearStartAddressClickListener(this, target));
    // The select-location icon is held only here and not on the activity; its listener reaches the
    // activity through target.
    view = Utils.findRequiredView(source, R.id.iv_select_location, "method 'selectLocation'");
    viewSelectLocation = view;
    view.setOnClickListener(new SelectLocationClickListener(this, target));
  }
}
