/*
 * Sends a tap on the more-options confirm view to MoreOptionsDialog.confirm(). Taps that arrive
 * before the ButterKnife base re-enables clicks are ignored, so a quick burst confirms only once.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MoreOptionsConfirmListener extends DebouncingOnClickListener {
    final MoreOptionsDialog dialog;
    final MoreOptionsDialog_ViewBinding binding;

    MoreOptionsConfirmListener(MoreOptionsDialog_ViewBinding binding, MoreOptionsDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.confirm();
    }
}
