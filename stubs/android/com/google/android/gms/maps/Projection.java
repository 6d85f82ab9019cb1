// Stand-in for play-services-maps' com.google.android.gms.maps.Projection: converts between map
// points and pixels of the map view for the camera as it was when getProjection() was called. The
// mapping is linear around the camera target, which sits at the centre of the view; at zoom z a
// degree is 256 * 2^z / 360 dp in both directions.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public final class Projection {
    private final LatLng target;
    private final double pixelsPerDegree;
    private final int centerX;
    private final int centerY;

    Projection(LatLng target, float zoom, float density, int width, int height) {
        this.target = target;
        this.pixelsPerDegree = 256.0 * Math.pow(2.0, zoom) / 360.0 * density;
        this.centerX = width / 2;
        this.centerY = height / 2;
    }

    public Point toScreenLocation(LatLng location) {
        int x = (int) Math.round(centerX + (location.longitude - target.longitude) * pixelsPerDegree);
        int y = (int) Math.round(centerY - (location.latitude - target.latitude) * pixelsPerDegree);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double latitude = target.latitude - (point.y - centerY) / pixelsPerDegree;
        double longitude = target.longitude + (point.x - centerX) / pixelsPerDegree;
        return new LatLng(latitude, longitude);
    }
}
