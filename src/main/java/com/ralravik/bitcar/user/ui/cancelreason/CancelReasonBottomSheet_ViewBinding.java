/*
 * ButterKnife binding for CancelReasonBottomSheet. The constructor finds the list and the progress
 * bar by id, stores them in the sheet's fields, and wires the close icon to sheet.close through
 * SheetCloseListener. unbind undoes all of this once.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class CancelReasonBottomSheet_ViewBinding implements Unbinder {
  private CancelReasonBottomSheet target;

  private View viewClose;

  public CancelReasonBottomSheet_ViewBinding(CancelReasonBottomSheet target, View source) {
    this.target = target;

    View view;
    // findRequired* throws when the id is missing from the inflated layout, and the quoted text
    // names the field in the error message.
    target.rvCancelReason = Utils.findRequiredViewAsType(source, R.id.rvCancelReason, "field 'rvCancelReason'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new SheetCloseListener(this, target));
  }

  @Override
  public void unbind() {
    CancelReasonBottomSheet target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCancelReason = null;
    target.progressBar = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
