// Stand-in for Google Play services' maps: a line drawn on the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final List<Polyline> onMap;

    /** onMap is the map's list of polylines, which remove() takes this one out of. */
    public Polyline(PolylineOptions options, List<Polyline> onMap) {
        this.points = new ArrayList<>(options.points);
        this.onMap = onMap;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public void remove() {
        onMap.remove(this);
    }
}
