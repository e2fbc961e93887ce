// Stand-in for the Places compat GeoDataClient (a server): searches the small place list places.csv that ships beside
// this class on the class path, from src/main/resources (id|name|address|latitude|longitude a line). A query matches
// places whose name or address contains it, ignoring case; given bounds only bias the order, nearest to their centre
// first, as Places does.
package com.google.android.libraries.places.compat;

import android.location.Location;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class GeoDataClient {
    private static List<Place> list;

    GeoDataClient() {
    }

    /**
     * The filter is never read, so a type filter narrows nothing.
     */
    public Task<AutocompletePredictionBufferResponse> getAutocompletePredictions(String query, LatLngBounds bounds, AutocompleteFilter filter) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        List<Place> found = new ArrayList<>();
        for (Place p : places()) {
            if (p.getName().toString().toLowerCase(Locale.ROOT).contains(q) || p.getAddress().toString().toLowerCase(Locale.ROOT).contains(q)) {
                found.add(p);
            }
        }
        if (bounds != null) {
            final LatLng centre = bounds.getCenter();
            Collections.sort(found, new Comparator<Place>() {
                @Override public int compare(Place a, Place b) {
                    return Float.compare(distance(centre, a.getLatLng()), distance(centre, b.getLatLng()));
                }
            });
        }
        List<AutocompletePrediction> predictions = new ArrayList<>();
        for (Place p : found) predictions.add(new AutocompletePrediction(p, q));
        // The task is already complete when it is returned; no request goes to a server.
        return Tasks.forResult(new AutocompletePredictionBufferResponse(predictions));
    }

    public Task<PlaceBufferResponse> getPlaceById(String... placeIds) {
        List<Place> found = new ArrayList<>();
        for (String id : placeIds) {
            for (Place p : places()) if (p.getId().equals(id)) found.add(p);
        }
        return Tasks.forResult(new PlaceBufferResponse(found));
    }

    private static float distance(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }

    private static synchronized List<Place> places() {
        if (list == null) {
            List<Place> read = new ArrayList<>();
            try (InputStream in = GeoDataClient.class.getResourceAsStream("places.csv")) {
                if (in == null) throw new IllegalStateException("places.csv is not on the class path");
                BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] f = line.split("\\|");
                    if (f.length == 5) {
                        read.add(new Entry(f[0], f[1], f[2], new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]))));
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            list = read;
        }
        return list;
    }

    private static final class Entry implements Place {
        private final String id, name, address;
        private final LatLng latLng;

        Entry(String id, String name, String address, LatLng latLng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.latLng = latLng;
        }

        @Override public String getId() {
            return id;
        }

        @Override public CharSequence getName() {
            return name;
        }

        @Override public CharSequence getAddress() {
            return address;
        }

        @Override public LatLng getLatLng() {
            return latLng;
        }

        /**
         * The place list has no phone numbers, so this is always null.
         */
        @Override public CharSequence getPhoneNumber() {
            return null;
        }

        /**
         * The place list has no websites, so this is always null.
         */
        @Override public Uri getWebsiteUri() {
            return null;
        }
    }
}
