/*
 * On gaining focus, marks the address form as touched and records the destination field as active
 * with value 2.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.view.View;

class DestinationAddressFocusListener implements View.OnFocusChangeListener {
    final SelectDestinationActivity activity;

    DestinationAddressFocusListener(SelectDestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // On focus loss activeField keeps its last value.
        if (hasFocus){
            activity.fieldTouched = true;
            activity.activeField = 2;
        }
    }
}
