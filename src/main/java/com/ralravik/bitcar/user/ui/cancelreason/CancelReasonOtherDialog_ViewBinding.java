/*
 * ButterKnife binding for CancelReasonOtherDialog. It fills the title and note fields from the
 * layout and wires the cancel button to close and the confirm button to confirm through debouncing
 * listeners. unbind clears all of this.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class CancelReasonOtherDialog_ViewBinding implements Unbinder {
  private CancelReasonOtherDialog target;

  private View viewCancel;

  private View viewConfirm;

  public CancelReasonOtherDialog_ViewBinding(CancelReasonOtherDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.rlCancel, "method 'close'");
    viewCancel = view;
    view.setOnClickListener(new OtherCloseListener(this, target));
    // The local view variable is reused for the second button; viewCancel and viewConfirm keep the
    // references that unbind needs.
    view = Utils.findRequiredView(source, R.id.rlConfirm, "method 'confirm'");
    viewConfirm = view;
    view.setOnClickListener(new OtherConfirmListener(this, target));
  }

  @Override
  public void unbind() {
    CancelReasonOtherDialog target = this.target;
    // Throws on a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNote = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
