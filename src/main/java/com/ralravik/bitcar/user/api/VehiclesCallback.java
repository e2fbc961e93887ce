/*
 * Returns the list of VehicleOption from getVehicleTypes to the weakly held ApiCallback, tagged
 * vehicles through handleResponse; a transport failure becomes onFailure with the throwable's
 * message.
 */
package com.ralravik.bitcar.user.api;

import com.ralravik.bitcar.user.model.VehicleOption;

import java.lang.ref.WeakReference;
import java.util.List;

class VehiclesCallback implements retrofit2.Callback<List<VehicleOption>> {

    final ApiClient owner;

    /**
     * Weak, so the pending call does not keep the listener alive; once it is gone, results are
     * dropped.
     */
    final WeakReference listenerRef;

    VehiclesCallback(ApiClient owner, WeakReference listenerRef){
        this.owner = owner;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onResponse(retrofit2.Call<List<VehicleOption>> call, retrofit2.Response<List<VehicleOption>> response) {
        if (this.listenerRef.get() != null) {
            ApiClient.handleResponse(owner, response, "vehicles", (ApiCallback)this.listenerRef.get());
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<VehicleOption>> call, Throwable t) {
        // The "" prefix turns a null message into the text null.
        if (this.listenerRef.get() != null) {
            ((ApiCallback)this.listenerRef.get()).onFailure("" + t.getMessage());
        }
    }
}
