package com.ralravik.bitcar.user.ui.dialogs;

import android.support.v4.app.DialogFragment;

public class CarUnavaliableDialog extends DialogFragment {

    /**
     * Bound to the cancel view by the generated binding; it only calls dismiss() and passes no result
     * back to the host.
     */
    void confirm() {
        dismiss();
    }
}
