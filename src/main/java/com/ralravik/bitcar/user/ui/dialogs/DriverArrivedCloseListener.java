/*
 * Click listener set up for a DriverArrivedDialog. A click that passes ButterKnife's debounce
 * calls the dialog's close method; the stored binding is not read.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverArrivedCloseListener extends DebouncingOnClickListener {
  final DriverArrivedDialog_ViewBinding binding;

  final DriverArrivedDialog dialog;

  DriverArrivedCloseListener(DriverArrivedDialog_ViewBinding binding, DriverArrivedDialog dialog) {
    super();
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.close();
  }
}
