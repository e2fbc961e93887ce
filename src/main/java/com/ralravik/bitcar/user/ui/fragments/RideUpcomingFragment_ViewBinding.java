/*
 * Binder that sets the upcoming-rides fragment's list view from its layout and clears it on
 * unbind.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class RideUpcomingFragment_ViewBinding implements Unbinder {
    private RideUpcomingFragment target;

    public RideUpcomingFragment_ViewBinding(RideUpcomingFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Target doubles as the bound flag, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target = null;
    }
}
