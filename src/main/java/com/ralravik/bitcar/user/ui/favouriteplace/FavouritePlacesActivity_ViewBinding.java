/*
 * Binds the activity's views: the base binding runs first, then the view with id recycler is
 * looked up, cast to RecyclerView and stored in recyclerView, failing if it is absent.
 */
package com.ralravik.bitcar.user.ui.favouriteplace;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

public class FavouritePlacesActivity_ViewBinding extends BCActivity_ViewBinding {
    private FavouritePlacesActivity activity;

    public FavouritePlacesActivity_ViewBinding(FavouritePlacesActivity target, View source) {
        super(target, source);

        this.activity = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    }

}
