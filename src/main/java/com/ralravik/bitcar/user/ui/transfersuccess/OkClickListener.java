/*
 * Forwards taps on the OK control to the activity's clickOk. Its ButterKnife debouncing base class
 * filters out rapid repeat taps before doClick runs.
 */
package com.ralravik.bitcar.user.ui.transfersuccess;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OkClickListener extends DebouncingOnClickListener {
    final TransferSuccessFromDriverActivity_ViewBinding binding;

    final TransferSuccessFromDriverActivity activity;

    OkClickListener(TransferSuccessFromDriverActivity_ViewBinding binding, TransferSuccessFromDriverActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Finishes the screen and ignores the tapped view argument.
        this.activity.clickOk();
    }
}
