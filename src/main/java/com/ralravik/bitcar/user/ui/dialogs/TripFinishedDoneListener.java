/*
 * Forwards a tap on the trip-finished done view to TripFinishedDialog.done(). Repeat taps that
 * arrive before the ButterKnife base re-enables clicks are dropped.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TripFinishedDoneListener extends DebouncingOnClickListener {
    final TripFinishedDialog dialog;
    final TripFinishedDialog_ViewBinding binding;

    TripFinishedDoneListener(TripFinishedDialog_ViewBinding binding, TripFinishedDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.done();
    }
}
