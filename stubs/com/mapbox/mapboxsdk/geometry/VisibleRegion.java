// Stand-in for the Mapbox map SDK's VisibleRegion: the box the map view shows. The app's Java code reads the box
// under the shrunk field name `i`, its Kotlin code as `latLngBounds`; both hold the same bounds.
package com.mapbox.mapboxsdk.geometry;

public class VisibleRegion {
    public final LatLngBounds latLngBounds;
    public final LatLngBounds i;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
        this.i = latLngBounds;
    }
}
