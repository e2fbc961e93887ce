/*
 * Debounced click handler that sends a tap to the fragment's chat method; the binding is held but
 * not used by doClick.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatButtonAction extends DebouncingOnClickListener {
    final DriverArrivedFragment fragment;
    final DriverArrivedFragment_ViewBinding binding;

    ChatButtonAction(DriverArrivedFragment_ViewBinding binding, DriverArrivedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Reached only for taps that pass the debounce in DebouncingOnClickListener.
        fragment.chat();
    }
}
