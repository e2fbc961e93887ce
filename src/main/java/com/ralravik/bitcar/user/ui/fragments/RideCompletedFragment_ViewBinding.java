/*
 * Binder that fills the completed-rides fragment's list and progress bar from its layout, and
 * clears both fields again on unbind.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class RideCompletedFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, so it also serves as the already-unbound
     * flag.
     */
    private RideCompletedFragment target;

    public RideCompletedFragment_ViewBinding(RideCompletedFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.recyclerView = null;
        target.progressBar = null;
        target = null;
    }
}
