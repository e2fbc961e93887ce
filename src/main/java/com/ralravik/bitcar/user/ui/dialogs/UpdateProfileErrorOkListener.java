/*
 * Handles the OK button of the image upload error alert. Its body is empty, so pressing OK just
 * lets AlertDialog dismiss itself; the stored callback is not touched.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.content.DialogInterface;

class UpdateProfileErrorOkListener implements DialogInterface.OnClickListener {
    final UpdateProfileUploadCallback callback;

    UpdateProfileErrorOkListener(UpdateProfileUploadCallback updateProfileUploadCallback) {
        this.callback = updateProfileUploadCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
