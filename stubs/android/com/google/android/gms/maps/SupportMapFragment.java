// Stand-in for Google Maps' SupportMapFragment: a support Fragment whose view is a plain empty FrameLayout (no map is
// drawn); getMapAsync hands the GoogleMap stand-in to the callback on the main thread once the view exists.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        map = new GoogleMap(view);
        for (OnMapReadyCallback callback : pending) deliver(callback);
        pending.clear();
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check here, though Google Maps requires getMapAsync on the main thread.
        if (map != null) deliver(callback);
        else pending.add(callback);
    }

    private void deliver(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
