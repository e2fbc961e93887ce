/*
 * Debounced click listener whose tap triggers the fragment's call method; it keeps a binding
 * reference that doClick never touches.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallButtonListener extends DebouncingOnClickListener {
    final DriverArrivedFragment fragment;
    final DriverArrivedFragment_ViewBinding binding;

    CallButtonListener(DriverArrivedFragment_ViewBinding binding, DriverArrivedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // A rapid second tap is dropped by the base class, so only one call attempt starts.
        fragment.call();
    }
}
