/*
 * Calls PickupTimeActivity.selectDate with the clicked view, after a debounced click.
 * Utils.castParam casts the view to TextView and throws an error naming doClick and selectDate if
 * it is some other type.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

class PickupTimeSelectDateListener extends DebouncingOnClickListener {
  final PickupTimeActivity_ViewBinding binding;
  final PickupTimeActivity activity;

  PickupTimeSelectDateListener(PickupTimeActivity_ViewBinding binding,
      PickupTimeActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.selectDate(Utils.castParam(view, "doClick", 0, "selectDate", 0, TextView.class));
  }
}
