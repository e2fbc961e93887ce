package com.ralravik.bitcar.user.ui.dialogs;

import android.support.v4.app.DialogFragment;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralravik.bitcar.user.api.ApiCallback;

/**
 * Trip summary dialog whose view fields are filled by TripFinishedDialog_ViewBinding; the fields
 * stay package-visible so the binding can assign them.
 */
public class TripFinishedDialog extends DialogFragment implements ApiCallback {

    ImageView ivDriver;
    TextView tvDriverName;
    TextView tvCarModel;
    TextView tvLicencePlate;
    TextView tvPrice;
    TextView tvPaymentMethod;

    @Override
    public void onFailure(Object object) {
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onResponse(Object tag, retrofit2.Response apiResponse) {
    }

    /**
     * Click target for the close view; it closes the dialog.
     */
    void close() {
        dismiss();
    }

    /**
     * Click target for the done view; it closes the dialog.
     */
    void done() {
        dismiss();
    }
}
