// Stand-in for Google Maps (com.google.android.gms.maps, play-services-maps): its renderer needs
// Google Play services, which this machine lacks. Only the members the app calls; no drawing of tiles.
package com.google.android.gms.maps.model;

/** A marker icon: the drawable resource it was made from (0 for the default marker). */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
