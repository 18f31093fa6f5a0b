// Stand-in for Google Maps (com.google.android.gms.maps, play-services-maps): its renderer needs
// Google Play services, which this machine lacks. Only the members the app calls; no drawing of tiles.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
