/*
 * Place search screen. The autocomplete field is fed by PlaceAutocompleteAdapter, which gets a
 * Places GeoDataClient and a fixed bounding box. Picking a suggestion goes to
 * PlaceSearchItemClickListener, and PlaceDetailsCallback is held ready to receive place details.
 * formatDetails logs and then builds HTML text for a place from a string resource, and the clear
 * button has its own listener.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.selectaddress.PlaceAutocompleteAdapter;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;

public class PlaceSearchActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * The south-west corner comes first and the north-east second, as LatLngBounds requires:
     * -34.041458 is below -33.682247 and 150.790100 is below 151.383362.
     */
    private static final LatLngBounds SEARCH_BOUNDS = new LatLngBounds(
            new LatLng(-34.041458, 150.790100), new LatLng(-33.682247, 151.383362));
    protected GeoDataClient geoDataClient;
    AutoCompleteTextView searchInput;
    TextView placeDetails;
    TextView placeAttribution;
    PlaceAutocompleteAdapter adapter;
    /**
     * Field initializers run before onCreate, so both callbacks already exist when the views are
     * wired.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new PlaceSearchItemClickListener(this);
    com.google.android.gms.tasks.OnCompleteListener<PlaceBufferResponse> placeResultCallback = new PlaceDetailsCallback(this);
    static String TAG = "PLACE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The client is created before the adapter, which receives it as its data source.
        geoDataClient = Places.getGeoDataClient(this, null);
        setContentView(R.layout.activity_place_search);
        searchInput = findViewById(R.id.autocomplete_places);
        searchInput.setOnItemClickListener(onItemClickListener);
        placeDetails = findViewById(R.id.place_details);
        placeAttribution = findViewById(R.id.place_attribution);
        adapter = new PlaceAutocompleteAdapter(this, geoDataClient,
                SEARCH_BOUNDS, null);
        searchInput.setAdapter(adapter);

        findViewById(R.id.button_clear).setOnClickListener(new PlaceSearchClearListener(this));
    }

    /**
     * Name, id, address, phone and website fill the place_details resource's placeholders in that
     * order. The result is parsed as HTML, so tags in the resource become styled spans.
     */
    static Spanned formatDetails(Resources res, CharSequence name, String id,
                                 CharSequence address, CharSequence phoneNumber, Uri websiteUri) {
        // Logs the filled string at error level under tag PLACE, then formats it a second time for
        // the return value.
        Log.e(TAG, res.getString(R.string.place_details, name, id, address, phoneNumber,
                websiteUri));
        return Html.fromHtml(res.getString(R.string.place_details, name, id, address, phoneNumber,
                websiteUri));

    }

}
