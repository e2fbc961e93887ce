/*
 * Receives the result of a passport image upload for UpdateProfileDialog and records it on the
 * side that the dialog's frontSelected flag points to. A returned URL is stored in passportImages,
 * and that side's uploading flag is cleared. A null body raises a blocking alert and deletes that
 * side's image. Network failures and error messages show a toast and leave cleanup to
 * deleteSelectedImage.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.model.UrlResponse;

import retrofit2.Response;

class UpdateProfileUploadCallback implements ApiCallback {
    final UpdateProfileDialog dialog;

    UpdateProfileUploadCallback(UpdateProfileDialog updateProfileDialog) {
        this.dialog = updateProfileDialog;
    }

    @Override
    public void onFailure(Object tag) {
        Toast.makeText(this.dialog.getContext(), this.dialog.getString(R.string.upload_image_fail), Toast.LENGTH_SHORT).show();
        this.dialog.deleteSelectedImage();
    }

    @Override
    public void onResponse(Object tag, Response response) {
        UrlResponse urlResponse = (UrlResponse) response.body();
        if (urlResponse != null) {
            // When frontSelected is true, the front URL is written and the method returns early.
            // When it is false, the back URL is written and control falls through to the
            // backUploading reset below.
            if (this.dialog.frontSelected) {
                this.dialog.passportImages.front = urlResponse.getUrl();
                this.dialog.frontUploading = false;
                return;
            } else {
                this.dialog.passportImages.back = urlResponse.getUrl();
            }
        } else {
            // setCancelable(false) keeps the alert on screen until OK is pressed.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this.dialog.getContext());
            alertBuilder.setMessage(R.string.error_uploading_image);
            alertBuilder.setCancelable(false);
            alertBuilder.setPositiveButton(this.dialog.getString(R.string.ok), new UpdateProfileErrorOkListener(this));
            alertBuilder.show();
            if (this.dialog.frontSelected) {
                this.dialog.frontUploading = false;
                this.dialog.deleteFrontImage();
                return;
            } else {
                this.dialog.deleteBackImage();
            }
        }
        // Reached only on the back-side paths; both front-side paths return before this line.
        this.dialog.backUploading = false;
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this.dialog.getContext(), message, Toast.LENGTH_SHORT).show();
        this.dialog.deleteSelectedImage();
    }
}
