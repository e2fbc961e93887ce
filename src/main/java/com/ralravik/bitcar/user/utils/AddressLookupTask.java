/*
 * Reverse-geocodes one point off the main thread. onPreExecute sets the placeholder texts, and
 * doInBackground asks Geocoder for one address and returns a two-item array of name and full
 * address. onPostExecute writes that pair into the views on the main thread.
 */
package com.ralravik.bitcar.user.utils;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.ralravik.bitcar.user.R;

import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a point. The address view shows the fetching text meanwhile, then the
 * full address; the optional name view gets the place name (the part before the first comma).
 * Without a result the address view shows the coordinates.
 */
public class AddressLookupTask extends AsyncTask<LatLng, Void, String[]> {

    private final TextView nameView;
    private final TextView addressView;
    private final Activity activity;

    public AddressLookupTask(TextView nameView, TextView addressView, Activity activity) {
        this.nameView = nameView;
        this.addressView = addressView;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        addressView.setText(R.string.fetching_location);
        if (nameView != null) nameView.setText("");
    }

    @Override
    protected String[] doInBackground(LatLng... points) {
        // Expects at least one point, and only the first is looked up.
        LatLng point = points[0];
        try {
            List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                    .getFromLocation(point.latitude, point.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                StringBuilder line = new StringBuilder();
                // Joins every address line with ", "; a max index of -1 adds none, leaving the
                // line empty so the coordinates are used.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                    if (i > 0) line.append(", ");
                    line.append(address.getAddressLine(i));
                }
                if (line.length() > 0) {
                    // Example: "Main Square, 5 Market St" gives the name "Main Square" and the
                    // whole line as the address.
                    return new String[]{line.toString().split(",")[0], line.toString()};
                }
            }
        } catch (Exception e) {
            // Geocoder errors, such as having no network, fall through to the coordinate text.
            Logger.log("Geocoder " + e.getMessage());
        }
        // Example: 12.3456789 and 45.6 give "12.345679, 45.600000"; Locale.ENGLISH keeps "." as
        // the separator.
        return new String[]{"", String.format(Locale.ENGLISH, "%.6f, %.6f", point.latitude, point.longitude)};
    }

    @Override
    protected void onPostExecute(String[] result) {
        // The views of a finishing activity are left untouched.
        if (activity.isFinishing()) return;
        if (nameView != null) nameView.setText(result[0]);
        addressView.setText(result[1]);
    }
}
