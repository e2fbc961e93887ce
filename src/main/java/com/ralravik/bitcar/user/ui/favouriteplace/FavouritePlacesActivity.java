/*
 * Lists saved places page by page. The activity builds and injects its presenter, binds a
 * RecyclerView and asks for the first page. FavouritePlacesScrollListener then reads the loading
 * and hasMorePages flags and calls loadPlaces for later pages. Each page request carries the last
 * address held by the adapter and the stored user id, and showPlaces or showError clears the
 * loading flag when the reply arrives.
 */
package com.ralravik.bitcar.user.ui.favouriteplace;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.SearchedLocationAdapter;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.place.SavedPlaceResponse;
import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.ralravik.bitcar.user.model2.PassengerRef;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.utils.LoadingDialog;

public class FavouritePlacesActivity extends BCActivity<FavouritePlaceView, FavouritePlacePresenter> implements CardActionListener, FavouritePlaceView {

    RecyclerView recyclerView;

    private SearchedLocationAdapter adapter;
    /**
     * True from a request until its reply; while it is set, the scroll listener starts no further
     * page.
     */
    boolean loading = false;
    /**
     * Copied from each successful reply's load-more flag; once it is false, scrolling stops
     * loading.
     */
    boolean hasMorePages = true;

    @Override
    protected FavouritePlacePresenter createPresenter() {
        presenter = new FavouritePlacePresenter(this);
        // Injection happens before the presenter is returned, so placesRepository is set before
        // the first load.
        CarApplication.getInstance().getPresenterInjector().injectFavouritePlace(presenter);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favourite_places);
        // Views must be bound after setContentView and before setupRecyclerView, which uses
        // recyclerView.
        bindViews();
        final TextView tvTitle = findViewById(R.id.cards_all);
        tvTitle.setText(R.string.favourite_places_);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SearchedLocationAdapter(this, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new FavouritePlacesScrollListener(this, layoutManager));
        loadPlaces();
    }

    final void loadPlaces() {
        loading = true;
        final String lastAddressId = adapter.getLastAddress();
        // The user id comes from the first UserProfile stored in Realm.
        UserProfile userProfile = (UserProfile) RealmManager.getInstance().findFirst(UserProfile.class);
        String userId = userProfile.getId();
        // No last address means the first page, and only that page gets the blocking loading
        // dialog.
        if (TextUtils.isEmpty(lastAddressId))
            LoadingDialog.show(this, "");
        presenter.loadFavouritePlaces(new PassengerRef(lastAddressId, userId));
    }

    @Override
    public void onCardAction(Object data, Object additionalData) {

    }

    @Override
    public void showError(ApiError error) {
        // A failed page clears the dialog and the loading flag, so scrolling can retry.
        LoadingDialog.dismiss();
        loading = false;
        super.showError(error);
    }

    @Override
    public void showPlaces(SavedPlaceResponse response) {
        LoadingDialog.dismiss();
        loading = false;

        // A reply that is not successful leaves hasMorePages and the list unchanged.
        if (response != null && response.getSuccess()) {
            hasMorePages = response.getLoadMore();
            adapter.addPlaces(response.getData());
        }
    }
}
