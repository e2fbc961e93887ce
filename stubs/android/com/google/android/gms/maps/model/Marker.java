// Stand-in for Google Maps' Marker: a marker kept by the map stand-in, with its position, rotation and tag.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Marker {
    private final Collection<Marker> map;
    private LatLng position;
    private float rotation;
    private Object tag;

    // The map stand-in passes the collection it keeps its markers in, so remove() takes the marker off the map.
    public Marker(MarkerOptions options, Collection<Marker> map) {
        if (options.position == null) throw new IllegalArgumentException("Position cannot be null");
        this.map = map;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void remove() {
        map.remove(this);
    }
}
