// Replacement for com.chaos.view.PinView (io.github.chaosleung:pinview is served only on androidx, which cannot run
// beside the support library here): a plain AppCompatEditText for the code, since the app calls only EditText members.
package com.chaos.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class PinView extends AppCompatEditText {
    public PinView(Context context) {
        super(context);
    }

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
