// Stand-in for zcweng's com.suke.widget.SwitchButton (not served from a registry here): a CheckBox-based toggle with
// the library's own checked-change listener.
package com.suke.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * This is a CheckBox and looks like one, unlike the library's SwitchButton, which extends View and
 * draws its own animated switch.
 */
public class SwitchButton extends CheckBox {
    private OnCheckedChangeListener onCheckedChangeListener;

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SwitchButton view, boolean isChecked);
    }

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && onCheckedChangeListener != null) onCheckedChangeListener.onCheckedChanged(this, checked);
    }
}
