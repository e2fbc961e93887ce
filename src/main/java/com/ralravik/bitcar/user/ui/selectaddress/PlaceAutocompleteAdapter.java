/*
 * Adapter for place suggestion rows. queryPredictions asks the Places GeoDataClient for
 * autocomplete predictions and blocks until they arrive; the rows on screen come from predictions,
 * while allPredictions collects every batch added. addPredictions fills the shown list only when
 * it is empty, and clearPredictions empties it without touching allPredictions. Each row's
 * favourite icon reflects Realm, and favourites are saved or removed both in Realm and through
 * ApiClient, with this adapter as the callback.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.CharacterStyle;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.place.SavedPlace;
import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.google.android.gms.common.data.DataBufferUtils;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.Place;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PlaceAutocompleteAdapter extends ArrayAdapter<PlacePrediction> implements Filterable, ApiCallback {
    static final CharacterStyle BOLD_STYLE_SPAN = new StyleSpan(Typeface.BOLD);
    /**
     * Rows on screen; getCount, getItem and getView read this list rather than the ArrayAdapter's
     * own item storage.
     */
    ArrayList<PlacePrediction> predictions= new ArrayList<PlacePrediction>();
    /**
     * Every prediction passed to addPredictions, minus removed favourites; clearing the shown list
     * leaves it intact.
     */
    ArrayList<PlacePrediction> allPredictions = new ArrayList<PlacePrediction>();
    private GeoDataClient geoDataClient;
    private LatLngBounds bounds;
    private AutocompleteFilter autocompleteFilter;

    public PlaceAutocompleteAdapter(Context context, GeoDataClient geoDataClient,
                                    LatLngBounds bounds, AutocompleteFilter filter) {
        // Passing tv_title lets the ArrayAdapter base write each item's text there; getView then
        // overwrites it.
        super(context, R.layout.row_searched_location, R.id.tv_title);
        this.geoDataClient = geoDataClient;
        this.bounds = bounds;
        this.autocompleteFilter = filter;
    }

    /**
     * Blocks up to 60 seconds and returns frozen predictions, or null on failure, timeout or
     * interruption. Tasks.await throws an uncaught IllegalStateException on the main thread, so
     * call this from a worker thread.
     */
    ArrayList<AutocompletePrediction> queryPredictions(CharSequence constraint) {
        Log.i("PLACE", "Starting autocomplete query for: " + constraint);
        Task<AutocompletePredictionBufferResponse> autocompletePredictions = geoDataClient
                .getAutocompletePredictions(constraint.toString(), bounds, autocompleteFilter);


        // Wait for predictions, set the timeout.
        try {
            // A failure, timeout or interruption is only logged here; getResult below then throws
            // for the failed or unfinished task, and null is returned.
            Tasks.await(autocompletePredictions, 60, TimeUnit.SECONDS);
        } catch (ExecutionException | InterruptedException | TimeoutException e) {
            e.printStackTrace();
        }

        try {
            AutocompletePredictionBufferResponse autocompleteResponse = autocompletePredictions.getResult();


            Log.i("PLACE", "Query completed. Received " + autocompleteResponse.getCount() + " predictions.");
            // freezeAndClose copies each prediction out of the buffer and closes it, so the
            // returned list outlives the response.
            return DataBufferUtils.freezeAndClose(autocompleteResponse);

        } catch (RuntimeExecutionException | IllegalStateException e) {
            Log.e("PLACE", "Error getting autocomplete prediction API call", e);
        }

        return null;
    }

    /**
     * The lookup runs asynchronously; a PlaceDetailsCallback given this adapter and the prediction
     * handles the result.
     */
    void fetchPlaceDetails(PlacePrediction prediction){
        geoDataClient.getPlaceById(prediction.getPlaceId()).addOnCompleteListener(new PlaceDetailsCallback(this, prediction));
    }

    /**
     * Saves the favourite to Realm before sending it to the server, linking it to the stored
     * UserProfile, which must already exist.
     */
    void saveSelectedPlace(PlacePrediction prediction, Place place){
        final SavedPlace savedPlace = new SavedPlace(
                prediction.getPlaceId(),
                prediction.getPrimaryText(),
                prediction.getSecondaryText(),
                place.getLatLng().latitude,
                place.getLatLng().longitude
        );
        UserProfile user = (UserProfile) RealmManager.getInstance().findFirst(UserProfile.class);
        savedPlace.setPassenger(user.getId());
        RealmManager.getInstance().saveItem(savedPlace);
        // Replies arrive at this adapter's empty ApiCallback methods, so the Realm copy stays
        // whatever the server answers.
        ApiClient.getInstance().createFavouritePlace(savedPlace, this);
    }
    /**
     * getView calls this for each bound row, so every row costs one Realm lookup by placeId.
     */
    private boolean isFavourite(String placeId){
        final SavedPlace savedPlace = (SavedPlace) RealmManager.getInstance().findFirstWhere(
                SavedPlace.class, "placeId", placeId);
        return savedPlace != null;

    }

    /**
     * Removes the favourite from Realm and the server, then drops the first prediction with that
     * ID from allPredictions; the shown list is left as is.
     */
    final void removeFavourite(String placeId){
        RealmManager.getInstance().deleteFirstWhere(SavedPlace.class, "placeId", placeId);
        UserProfile user = (UserProfile) RealmManager.getInstance().findFirst(UserProfile.class);
        ApiClient.getInstance().deleteFavouritePlace(placeId, user.getId(), this);
        for (PlacePrediction prediction : allPredictions) {
            // Null entries are skipped. The break must stay: continuing the for-each loop after
            // remove would throw ConcurrentModificationException.
            if (prediction != null && prediction.getPlaceId().equals(placeId)){
                allPredictions.remove(prediction);
                break;
            }
        }
    }

    @Override
    public void onFailure(Object tag) {

    }

    @Override
    public void onResponse(Object tag, Response response) {

    }

    @Override
    public void onError(String message) {

    }

    /**
     * A null list is ignored. Every batch is appended to allPredictions but shown only if no rows
     * are on screen: with 3 rows shown, adding 5 leaves 3 rows visible and only allPredictions
     * grows.
     */
    public void addPredictions(List<PlacePrediction> predictions){

        if (predictions != null){
            allPredictions.addAll(predictions);

            if (this.predictions.size() == 0){
                this.predictions.addAll(predictions);
                notifyDataSetChanged();
            }

        }
    }

    /**
     * With the shown list empty, the next addPredictions call displays its batch.
     */
    public void clearPredictions(){
        predictions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return predictions == null ? 0 : predictions.size();
    }

    @Override
    public Filter getFilter() {
        // AddressFilterRunnable calls this for every search, so each search runs on a new
        // PlaceFilter bound to this adapter.
        return new PlaceFilter(this);
    }

    @Override
    public PlacePrediction getItem(int position) {
        return predictions.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        final PlacePrediction prediction = getItem(position);
        TextView title = row.findViewById(R.id.tv_title);
        TextView address = row.findViewById(R.id.tv_address);
        title.setText(prediction.getPrimaryText());
        address.setText(prediction.getSecondaryText());
        // The icon's selected state shows whether Realm holds the place as a favourite; setting a
        // new listener replaces the one left on a recycled row.
        row.findViewById(R.id.iv_favourite).setSelected(isFavourite(prediction.getPlaceId()));
        row.findViewById(R.id.iv_favourite).setOnClickListener( new SuggestionClickListener(this, prediction));

        return row;
    }


}
