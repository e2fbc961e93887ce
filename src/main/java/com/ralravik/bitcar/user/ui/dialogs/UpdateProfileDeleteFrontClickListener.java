/*
 * Removes the front passport image by calling UpdateProfileDialog.deleteFrontImage() when its
 * delete view is tapped. Debouncing drops repeat taps that arrive before clicks are re-enabled on
 * the main thread.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateProfileDeleteFrontClickListener extends DebouncingOnClickListener {
    final UpdateProfileDialog dialog;
    final UpdateProfileDialog_ViewBinding binding;

    UpdateProfileDeleteFrontClickListener(UpdateProfileDialog_ViewBinding binding, UpdateProfileDialog updateProfileDialog) {
        this.binding = binding;
        this.dialog = updateProfileDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.deleteFrontImage();
    }
}
