// Stand-in for play-services-location's com.google.android.gms.location.LocationServices (the real
// fused client needs the Play services host, which no machine here has).
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
