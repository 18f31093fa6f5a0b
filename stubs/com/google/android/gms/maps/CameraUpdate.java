// Stand-in for Google Maps (com.google.android.gms.maps, play-services-maps): its renderer needs
// Google Play services, which this machine lacks. Only the members the app calls; no drawing of tiles.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** A camera change, applied to the current position by GoogleMap. */
public final class CameraUpdate {
    interface Change {
        CameraPosition apply(CameraPosition current);
    }

    private final Change change;

    CameraUpdate(Change change) {
        this.change = change;
    }

    CameraPosition applyTo(CameraPosition current) {
        return change.apply(current);
    }
}
