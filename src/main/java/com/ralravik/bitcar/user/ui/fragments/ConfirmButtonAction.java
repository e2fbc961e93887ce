/*
 * Debounced click handler that passes a tap on to the fragment's confirm method; the stored
 * binding is not used here.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmButtonAction extends DebouncingOnClickListener {
    final DriverArrivedFragment fragment;
    final DriverArrivedFragment_ViewBinding binding;

    ConfirmButtonAction(DriverArrivedFragment_ViewBinding binding, DriverArrivedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Repeat taps within the debounce window are dropped, so confirm runs once per burst.
        fragment.confirm();
    }
}
