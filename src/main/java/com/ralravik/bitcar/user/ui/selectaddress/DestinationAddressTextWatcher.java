/*
 * Keeps destination state in step with the destination field's text: clearing the text drops the
 * chosen destination location and hides its clear icon, and edits made after a field gains focus
 * trigger a suggestion search.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class DestinationAddressTextWatcher implements TextWatcher {
    final SelectDestinationActivity activity;

    DestinationAddressTextWatcher(SelectDestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s)) {
            activity.destinationLocation = null;
            activity.ivClearDestinationAddress.setVisibility(View.GONE);
        } else {
            activity.ivClearDestinationAddress.setVisibility(View.VISIBLE);
        }

        // fieldTouched is false right after a suggestion is picked, so the text written into the
        // field then starts no search.
        if (activity.fieldTouched) {
            activity.scheduleSearch(s);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            activity.destinationLocation = null;
        }
    }
}
