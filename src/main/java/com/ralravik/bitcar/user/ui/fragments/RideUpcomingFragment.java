package com.ralravik.bitcar.user.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.MyRidesAdapter;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.model.trip.TripListResponse;
import com.ralravik.bitcar.user.ui.BaseFragment;

import retrofit2.Response;

/**
 * Upcoming rides tab: the passenger's rides not yet ended whose pickup time is ahead, loaded once
 * through ApiClient; a tap opens the ride's detail as in the completed tab.
 */
public class RideUpcomingFragment extends BaseFragment implements ApiCallback, CardActionListener {

    RecyclerView recyclerView;

    MyRidesAdapter tripAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ride_upcoming, container, false);
        bindViews(view);
        // The layout manager and adapter are set before the request starts, so a reply always has
        // an adapter to append to.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        tripAdapter = new MyRidesAdapter(this);
        tripAdapter.setContext(getContext());
        recyclerView.setAdapter(tripAdapter);
        // Each new view gets a new adapter and starts its own request, so recreating the view
        // reloads the list from empty.
        ApiClient.getInstance().getUpcomingTrips(this);
        return view;
    }

    /**
     * A failed request leaves the list as it is and shows no message.
     */
    @Override
    public void onFailure(Object key) {
    }

    @Override
    public void onResponse(Object key, Response response) {
        // The upcoming rides answer as a trip list, under the trip history's key.
        if (key.equals("trip_history")) {
            TripListResponse tripList = (TripListResponse) response.body();
            // Rides are appended, not replaced. A reply with success false, or an empty trip list,
            // leaves the adapter unchanged.
            if (tripList.getSuccess()) tripAdapter.appendRides(tripList.getTrips());
        }
    }

    @Override
    public void onCardAction(Object data, Object additionalData) {
        // The adapter opens the ride's detail itself.
    }

    @Override
    public void onError(String errorMessage) {
        // Error messages from the API callback are shown only as a toast. The list keeps whatever
        // it already holds.
        showToast(errorMessage);
    }
}
