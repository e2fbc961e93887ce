/*
 * Calls UpdateProfileDialog.save() when the save view is tapped. Debouncing drops repeat taps that
 * arrive before clicks are re-enabled, so a quick double tap saves only once.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UpdateProfileSaveClickListener extends DebouncingOnClickListener {
    final UpdateProfileDialog dialog;
    final UpdateProfileDialog_ViewBinding binding;

    UpdateProfileSaveClickListener(UpdateProfileDialog_ViewBinding binding, UpdateProfileDialog updateProfileDialog) {
        this.binding = binding;
        this.dialog = updateProfileDialog;
    }

    @Override
    public void doClick(View view) {
        this.dialog.save();
    }
}
