// Stand-in for the maps utility library's KML layer: reads a raw KML resource and draws each
// LineString's coordinates as a polyline on the map.
package com.google.maps.android.data.kml;

import android.content.Context;
import android.util.Xml;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class KmlLayer {
    private final GoogleMap map;
    private final List<List<LatLng>> lineStrings = new ArrayList<>();
    private final List<Polyline> drawn = new ArrayList<>();

    public KmlLayer(GoogleMap map, int resourceId, Context context) throws XmlPullParserException, IOException {
        this.map = map;
        try (InputStream in = context.getResources().openRawResource(resourceId)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            boolean inLineString = false;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                // Only LineString coordinates are read; points, polygons and styles, which the
                // real layer draws, are skipped.
                if (event == XmlPullParser.START_TAG && parser.getName().equals("LineString")) {
                    inLineString = true;
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("LineString")) {
                    inLineString = false;
                } else if (inLineString && event == XmlPullParser.START_TAG && parser.getName().equals("coordinates")) {
                    lineStrings.add(parseCoordinates(parser.nextText()));
                }
            }
        }
    }

    /** KML writes each point as "longitude,latitude[,altitude]", the points apart by white space. */
    private static List<LatLng> parseCoordinates(String text) throws XmlPullParserException {
        List<LatLng> points = new ArrayList<>();
        for (String point : text.trim().split("\\s+")) {
            String[] parts = point.split(",");
            if (parts.length < 2) {
                throw new XmlPullParserException("Bad KML coordinates: " + point);
            }
            points.add(new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0])));
        }
        return points;
    }

    public void addLayerToMap() {
        for (List<LatLng> points : lineStrings) {
            drawn.add(map.addPolyline(new PolylineOptions().addAll(points)));
        }
    }

    public void removeLayerFromMap() {
        for (Polyline polyline : drawn) {
            polyline.remove();
        }
        drawn.clear();
    }
}
