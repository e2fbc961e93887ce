/*
 * Key listener that lockInput attaches to locked fields; returning true consumes every key event,
 * so hardware keys cannot change the text.
 */
package com.ralravik.bitcar.user.ui.signup;

import android.view.KeyEvent;
import android.view.View;

class KeyBlockListener implements View.OnKeyListener {
    final SignUpActivity activity;

    KeyBlockListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return true;
    }
}
