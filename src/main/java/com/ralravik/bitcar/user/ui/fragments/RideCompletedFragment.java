/*
 * Lists past trips page by page. onCreateView binds the views and calls setupList, which attaches
 * MyRidesAdapter and RideCompletedScrollListener and asks for the first page with an empty trip
 * id. Because this fragment is the API callback, replies come back through onResponse or onError.
 * The loading and hasMorePages fields carry the paging state between requests.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.MyRidesAdapter;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.model.trip.Trip;
import com.ralravik.bitcar.user.model.trip.TripListResponse;
import com.ralravik.bitcar.user.ui.BaseFragment;
import com.ralravik.bitcar.user.utils.LoadingDialog;

import retrofit2.Response;

public class RideCompletedFragment extends BaseFragment implements ApiCallback, CardActionListener {

    RecyclerView recyclerView;

    ProgressBar progressBar;

    MyRidesAdapter tripAdapter;
    /**
     * Set while a history request is out; onResponse and onError clear it.
     */
    boolean loading = false;
    /**
     * Replaced by each successful reply's load-more flag.
     */
    boolean hasMorePages = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ride_completed, container, false);
        bindViews(view);
        // The progress bar starts hidden; only later pages show it.
        hideProgress();
        setupList();
        return view;
    }

    public void setupList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        tripAdapter = new MyRidesAdapter(this);
        tripAdapter.setContext(getContext());
        recyclerView.setAdapter(tripAdapter);
        recyclerView.addOnScrollListener(new RideCompletedScrollListener(this, layoutManager));

        loadTrips("");
    }

    final void loadTrips(final String lastTripId) {
        loading = true;

        // An empty id means the first page, shown with the full-screen loading dialog; later pages
        // use the inline progress bar.
        if (TextUtils.isEmpty(lastTripId))
            LoadingDialog.show(getContext(), "");
        else
            showProgress();

        ApiClient.getInstance().getTripHistory(lastTripId, this);
    }

    @Override
    public void onFailure(Object key) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(Object key, Response response) {

        loading = false;
        LoadingDialog.dismiss();
        hideProgress();

        // Only the trip_history key is handled; any other key just clears the indicators.
        if (key.equals("trip_history")) {
            TripListResponse tripList = (TripListResponse) response.body();
            // An unsuccessful reply leaves hasMorePages and the list as they were.
            if (tripList.getSuccess()) {
                hasMorePages = tripList.getLoadMore();
                tripAdapter.appendRides(tripList.getTrips());
            }
        }
    }

    @Override
    public void onCardAction(Object data, Object additionalData) {
        // Selecting a trip only records an analytics event with its id under item_id; data must be
        // a Trip.
        Trip trip = (Trip) data;
        String id = trip.getId();
        Bundle bundle = new Bundle();
        bundle.putString("item_id", id);
        CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.selectPastTripKey, bundle);
    }

    @Override
    public void onError(String errorMessage) {
        // loading is reset on error, so the scroll listener asks for the page again.
        loading = false;
        LoadingDialog.dismiss();
        hideProgress();
        showToast(errorMessage);
    }

    private void hideProgress() {
        // progressBar is null until bound, so both progress helpers check it first.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    private void showProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }
}
