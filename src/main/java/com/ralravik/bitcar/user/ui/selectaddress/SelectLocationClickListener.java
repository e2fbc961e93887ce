/*
 * Click handler that calls the activity's selectLocation; the ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick is reached.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectLocationClickListener extends DebouncingOnClickListener {
    final SelectDestinationActivity_ViewBinding binding;
    final SelectDestinationActivity activity;

    SelectLocationClickListener(SelectDestinationActivity_ViewBinding binding, SelectDestinationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.selectLocation();
    }
}
