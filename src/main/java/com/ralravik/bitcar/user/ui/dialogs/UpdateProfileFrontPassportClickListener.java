/*
 * Starts the front passport photo step by calling UpdateProfileDialog.takeFrontPassportImage()
 * when the front view is tapped. Debouncing stops a quick double tap from starting the step twice
 * before clicks are re-enabled.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateProfileFrontPassportClickListener extends DebouncingOnClickListener {
    final UpdateProfileDialog dialog;
    final UpdateProfileDialog_ViewBinding binding;

    UpdateProfileFrontPassportClickListener(UpdateProfileDialog_ViewBinding binding, UpdateProfileDialog updateProfileDialog) {
        this.binding = binding;
        this.dialog = updateProfileDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.takeFrontPassportImage();
    }
}
