/*
 * ButterKnife binding for ConfirmToCancelDialog. It wires the no button to close and the yes
 * button to cancel through debouncing listeners, and it assigns none of the dialog's fields.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class ConfirmToCancelDialog_ViewBinding implements Unbinder {
  private ConfirmToCancelDialog target;

  private View viewNo;

  private View viewYes;

  public ConfirmToCancelDialog_ViewBinding(ConfirmToCancelDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.re_no, "method 'close'");
    viewNo = view;
    view.setOnClickListener(new ConfirmCloseListener(this, target));
    view = Utils.findRequiredView(source, R.id.re_yes, "method 'cancel'");
    viewYes = view;
    view.setOnClickListener(new ConfirmCancelListener(this, target));
  }

  @Override
  public void unbind() {
    ConfirmToCancelDialog target = this.target;
    // A second unbind throws because target is already null; nothing else on the target needs
    // clearing, since no fields were bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    viewNo.setOnClickListener(null);
    viewNo = null;
    viewYes.setOnClickListener(null);
    viewYes = null;
  }
}
