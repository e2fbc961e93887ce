/*
 * Forwards a debounced tap on a vehicle row to VehicleHolder.click and ignores the clicked view.
 * The holder given to the constructor is the only target it calls.
 */
package com.ralravik.bitcar.user.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VehicleClickListener extends DebouncingOnClickListener {
    final VehicleAdapter$VehicleHolder_ViewBinding binding;
    final VehicleAdapter.VehicleHolder holder;

    VehicleClickListener(VehicleAdapter$VehicleHolder_ViewBinding binding, VehicleAdapter.VehicleHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.click();
    }
}
