/*
 * View contract for the favourite places screen, adding a callback for loaded places.
 */
package com.ralravik.bitcar.user.ui.favouriteplace;

import com.ralravik.bitcar.user.base.BaseView;
import com.ralravik.bitcar.user.place.SavedPlaceResponse;

public interface FavouritePlaceView extends BaseView {
    void showPlaces(SavedPlaceResponse response);
}
