/*
 * Click handler that clears the start address by calling the activity's clearStartAddress; the
 * ButterKnife DebouncingOnClickListener base drops rapid repeat clicks before doClick is reached.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearStartAddressClickListener extends DebouncingOnClickListener {
    final SelectDestinationActivity_ViewBinding binding;
    final SelectDestinationActivity activity;

    ClearStartAddressClickListener(SelectDestinationActivity_ViewBinding binding, SelectDestinationActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clearStartAddress();
    }
}
