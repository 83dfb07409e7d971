// Stand-in for the Mapbox map SDK's Projection (LatLng <-> screen pixels of the map view). The app's Java uses it as
// f.e.d.x.c0_2, the same class under its shrunk name.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.VisibleRegion;

public class Projection {
    private final NativeMapView nativeMapView;

    protected Projection(NativeMapView nativeMapView) {
        this.nativeMapView = nativeMapView;
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(nativeMapView.visibleBounds());
    }

    public PointF toScreenLocation(LatLng location) {
        return nativeMapView.pixelForLatLng(location);
    }
}
