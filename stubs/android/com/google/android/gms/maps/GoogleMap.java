// Stand-in for Google Maps' GoogleMap (a renderer: nothing is drawn): keeps the markers, lines, style, padding and
// camera so a run or test can read them, and calls the map-loaded and camera-idle listeners as a map would.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private final int[] padding = new int[4];
    private boolean myLocationEnabled;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    GoogleMap(View view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        return line;
    }

    /** Stand-in only: the markers on the map, for a run or test to read. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** Stand-in only: the lines on the map, for a run or test to read. */
    public List<Polyline> getPolylines() {
        return polylines;
    }

    /** Stand-in only: a tap on a marker, as a user would make it. */
    public void clickMarker(Marker marker) {
        // The listener's result is ignored, so returning false does not start the library's
        // default behaviour of centring and showing an info window.
        if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
    }

    /**
     * Only checks that the style parses as a JSON array; nothing is drawn, so the style is not
     * kept.
     */
    public boolean setMapStyle(MapStyleOptions style) {
        if (style == null) return true;
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = update.bounds != null ? fitZoom(update) : Float.isNaN(update.zoom) ? camera.zoom : update.zoom;
        camera = new CameraPosition(update.target, Math.max(2f, Math.min(21f, zoom)), camera.tilt, camera.bearing);
        handler.post(new Runnable() {
            @Override public void run() {
                if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
            }
        });
    }

    public void animateCamera(CameraUpdate update) {
        // There is no animation: the camera jumps at once, and the idle listener runs on the next
        // main-loop turn.
        moveCamera(update);
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        // Runs on the next turn of the view's queue, since no tiles have to load first.
        if (callback != null) view.post(new Runnable() {
            @Override public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // The largest zoom at which the bounds fit the map view less the padding (256 px tiles, Mercator latitudes).
    private float fitZoom(CameraUpdate update) {
        // A view not yet laid out counts as 256 px square, whereas Google Maps throws
        // IllegalStateException for a bounds update before layout.
        double width = Math.max(1, (view.getWidth() > 0 ? view.getWidth() : 256) - padding[0] - padding[2] - 2 * update.padding);
        double height = Math.max(1, (view.getHeight() > 0 ? view.getHeight() : 256) - padding[1] - padding[3] - 2 * update.padding);
        double lngSpan = update.bounds.northeast.longitude - update.bounds.southwest.longitude;
        if (lngSpan < 0) lngSpan += 360;
        double ySpan = mercator(update.bounds.northeast.latitude) - mercator(update.bounds.southwest.latitude);
        double zx = lngSpan > 0 ? log2(width * 360 / (256 * lngSpan)) : 21;
        double zy = ySpan > 0 ? log2(height * 2 * Math.PI / (256 * ySpan)) : 21;
        return (float) Math.min(zx, zy);
    }

    private static double mercator(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, latitude))));
        return 0.5 * Math.log((1 + sin) / (1 - sin));
    }

    private static double log2(double x) {
        return Math.log(x) / Math.log(2);
    }
}
