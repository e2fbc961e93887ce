/*
 * Debounced click handler that forwards a tap to the fragment's call method; the binding is stored
 * but doClick does not use it.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CallButtonAction extends DebouncingOnClickListener {
    final DriverArrivedFragment fragment;
    final DriverArrivedFragment_ViewBinding binding;

    CallButtonAction(DriverArrivedFragment_ViewBinding binding, DriverArrivedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for taps that get past the shared debounce in DebouncingOnClickListener.
        fragment.call();
    }
}
