/*
 * Lists saved places in a RecyclerView with a name, an address and a favourite icon, and lets a
 * row be removed from favourites or picked. Places start empty and grow through addPlaces;
 * getLastAddress gives the id of the last one. Tapping the icon deletes the place from Realm, asks
 * ApiClient to delete it for the stored UserProfile, and removes the row, with the holder itself
 * acting as the ApiCallback. Tapping the row sends two empty strings to the CardActionListener.
 */
package com.ralravik.bitcar.user.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.place.SavedPlace;
import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.ralravik.bitcar.user.storage.RealmManager;

import java.util.ArrayList;
import java.util.List;

public class SearchedLocationAdapter extends RecyclerView.Adapter<SearchedLocationAdapter.SearchedLocationViewHolder>{

    private Context context;
    private CardActionListener listener;
    private List<SavedPlace> places;

    public SearchedLocationAdapter(Context context, CardActionListener listener ){
        this.context = context;
        this.listener = listener;
        places = new ArrayList<>();
    }

    @Override
    public SearchedLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchedLocationViewHolder(LayoutInflater.from(context).inflate(R.layout.row_searched_location, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchedLocationViewHolder holder, int position) {
        SavedPlace place = places.get(position);
        ((TextView)holder.itemView.findViewById(R.id.tv_title)).setText(place.getName());
        ((TextView)holder.itemView.findViewById(R.id.tv_address)).setText(place.getNameDetail());
        // Every bound row shows the icon as selected, which restores a recycled view that
        // clickFavourite had deselected.
        holder.itemView.findViewById(R.id.iv_favourite).setSelected(true);
    }

    public void addPlaces(List<SavedPlace> items){
        places.addAll(items);
        notifyDataSetChanged();
    }

    public String getLastAddress(){

        // Returns an empty string for an empty list; otherwise the id of the most recently
        // appended place, for example index 2 when there are three places.
        return places.isEmpty() ? "" : places.get(places.size() -1).getId();
    }

    @Override
    public int getItemCount() {
        return places.size();
    }

    class SearchedLocationViewHolder extends RecyclerView.ViewHolder implements ApiCallback{

        AppCompatImageView ivFavourite;

        public SearchedLocationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivFavourite.setSelected(true);
        }

        void clickFavourite(View view){
            // The place id is read before the entry leaves the list. Until notifyItemRemoved runs,
            // getAdapterPosition still gives the removed row's index, so all three reads agree.
            deleteFavourite(places.get(getAdapterPosition()).getPlaceId());
            view.setSelected(false);
            places.remove(getAdapterPosition());
            notifyItemRemoved(getAdapterPosition());
        }

        private void deleteFavourite(String placeId){
            // The local Realm copy is deleted first, without waiting for the server call's result.
            RealmManager.getInstance().deleteFirstWhere(SavedPlace.class, "placeId", placeId);
            // The first stored UserProfile supplies the user id for the request; with none stored,
            // profile is null and getId throws.
            UserProfile profile = (UserProfile) RealmManager.getInstance().findFirst(UserProfile.class);
            // This holder receives the result callbacks.
            ApiClient.getInstance().deleteFavouritePlace(placeId, profile.getId(), this);
        }

        @Override
        public void onFailure(Object object) {

        }

        @Override
        public void onResponse(Object tag, retrofit2.Response response) {

        }

        @Override
        public void onError(String message) {
            // Shows the error text as a short toast using the adapter's context.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        void select(){
            // Both arguments are empty strings, so the listener learns that a row was picked but
            // not which one.
            listener.onCardAction("", "");
        }
    }
}
