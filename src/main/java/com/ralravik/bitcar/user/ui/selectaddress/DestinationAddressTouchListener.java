/*
 * Passes touches on the destination address view to the activity's touchEditTextAddress, whose
 * return value tells Android whether the touch was consumed.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

class DestinationAddressTouchListener implements View.OnTouchListener {
    final SelectDestinationActivity_ViewBinding binding;
    final SelectDestinationActivity activity;

    DestinationAddressTouchListener(SelectDestinationActivity_ViewBinding binding, SelectDestinationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
      // castParam casts the view to EditText and throws with the listed method names if it is
      // another type.
      return activity.touchEditTextAddress(Utils.castParam(view, "onTouch", 0, "touchEditTextAddress", 0, EditText.class));
    }
}
