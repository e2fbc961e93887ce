/*
 * Binds a MoreOptionsDialog to its layout by assigning the required note field and sending
 * debounced taps on the confirm view to confirm(); unbind() detaches that listener and clears the
 * references.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class MoreOptionsDialog_ViewBinding implements Unbinder {
  private MoreOptionsDialog target;

  private View viewConfirm;

  @UiThread
  public MoreOptionsDialog_ViewBinding(final MoreOptionsDialog target, View source) {
    this.target = target;

    View view;
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.re_confirm, "method 'confirm'");
    viewConfirm = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not run confirm()
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

  }
}
