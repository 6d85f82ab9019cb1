// Stand-in for play-services-maps' com.google.android.gms.maps.OnMapReadyCallback: called on the
// main thread with the map once SupportMapFragment's map is ready.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
