/*
 * Routes a tap on the driver-found dialog's close view to DriverFoundDialog.close(). Repeat taps
 * that arrive before the ButterKnife base re-enables clicks are dropped.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DriverFoundCloseListener extends DebouncingOnClickListener {
    final DriverFoundDialog dialog;
    final DriverFoundDialog_ViewBinding binding;

    DriverFoundCloseListener(DriverFoundDialog_ViewBinding binding, DriverFoundDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.close();
    }
}
