/*
 * Calls RateTripDialog.done() when its done view is tapped. The debouncing base skips taps that
 * arrive before clicks are re-enabled on the main thread.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RateTripDoneListener extends DebouncingOnClickListener {
    final RateTripDialog dialog;
    final RateTripDialog_ViewBinding binding;

    RateTripDoneListener(RateTripDialog_ViewBinding binding, RateTripDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.done();
    }
}
