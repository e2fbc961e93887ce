/*
 * Click listener that a CarUnavaliableDialog_ViewBinding attaches to a view. A click that passes
 * ButterKnife's debounce calls the dialog's confirm method; the stored binding is not read here.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarUnavailableConfirmListener extends DebouncingOnClickListener {
  final CarUnavaliableDialog_ViewBinding binding;

  final CarUnavaliableDialog dialog;

  CarUnavailableConfirmListener(CarUnavaliableDialog_ViewBinding binding,
      CarUnavaliableDialog dialog) {
    super();
    this.binding = binding;
    this.dialog = dialog;
  }

  @Override
  public void doClick(View view) {
    dialog.confirm();
    throw null;
  }
}
