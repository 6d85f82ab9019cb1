// Stand-in for play-services-maps' com.google.android.gms.maps.model.BitmapDescriptor: the image of
// a marker, here the drawable resource it was made from (getResourceId lets a test see which pin a
// marker shows).
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
