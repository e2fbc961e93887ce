/*
 * Debounced click listener that opens the fragment's chat on tap; its binding field is stored but
 * doClick does not read it.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatButtonListener extends DebouncingOnClickListener {
    final DriverArrivedFragment fragment;
    final DriverArrivedFragment_ViewBinding binding;

    ChatButtonListener(DriverArrivedFragment_ViewBinding binding, DriverArrivedFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Rapid repeat taps are filtered by the base class before this runs.
        fragment.chat();
    }
}
