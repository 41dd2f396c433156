// Stand-in for Google Play services' maps (a renderer that needs the phone's Play services app).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
