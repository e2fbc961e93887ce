package com.ralravik.bitcar.user.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseFragment;

/**
 * Upcoming rides tab; no request loads upcoming rides, so its list stays empty.
 */
public class RideUpcomingFragment extends BaseFragment {

    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ride_upcoming, container, false);
        bindViews(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        return view;
    }
}
