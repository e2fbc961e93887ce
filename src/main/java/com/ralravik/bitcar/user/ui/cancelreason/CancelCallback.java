/*
 * Handles the reply to the trip-cancel call made by CancelReasonBottomSheet.submitCancel. Every
 * outcome first dismisses the loading dialog that submitCancel opened. A response then opens
 * HomeActivity, and an error string is shown as a short toast.
 */
package com.ralravik.bitcar.user.ui.cancelreason;

import android.content.Intent;
import android.widget.Toast;

import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.ui.activity.HomeActivity;
import com.ralravik.bitcar.user.utils.LoadingDialog;

import retrofit2.Response;

class CancelCallback implements ApiCallback {
    private final CancelReasonBottomSheet sheet;

    CancelCallback(CancelReasonBottomSheet cancelReasonBottomSheet) {
        this.sheet = cancelReasonBottomSheet;
    }

    @Override
    public void onFailure(Object tag) {
        // A failure that carries only a tag shows no message to the user; only onError tells the
        // user anything.
        LoadingDialog.dismiss();
    }

    // Returns to the home screen once the cancellation went through
    @Override
    public void onResponse(Object tag, Response response) {
        LoadingDialog.dismiss();
        Intent intent = new Intent(sheet.getContext(), HomeActivity.class);
        // CLEAR_TOP finishes any activities stacked above an existing HomeActivity in the task, so
        // the screens above it are dropped instead of being left behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        sheet.startActivity(intent);
    }

    @Override
    public void onError(String error) {
        LoadingDialog.dismiss();
        Toast.makeText(sheet.getContext(), error, Toast.LENGTH_SHORT).show();
    }
}
