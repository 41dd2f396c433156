// Stand-in for Google Play services' maps: a marker on the map, as its options were when it was added.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final LatLng position;
    private final String title;
    private final String snippet;
    private final List<Marker> onMap;

    /** onMap is the map's list of markers, which remove() takes this one out of. */
    public Marker(MarkerOptions options, List<Marker> onMap) {
        // Icon, draggable and visible options are not kept.
        this.position = options.position;
        this.title = options.title;
        this.snippet = options.snippet;
        this.onMap = onMap;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void remove() {
        onMap.remove(this);
    }
}
