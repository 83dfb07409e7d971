// Stand-in for the Mapbox map SDK's CameraUpdateFactory (the bounds update is f.e.d.q.b.a).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

/**
 * Offers only position and target-zoom updates; the SDK's factory also makes bounds, zoom-by and
 * bearing updates.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraPositionUpdate(cameraPosition);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, double zoom) {
        return new CameraPositionUpdate(new CameraPosition(latLng, zoom, -1, -1, null));
    }

    static final class CameraPositionUpdate implements CameraUpdate {
        private final CameraPosition position;

        CameraPositionUpdate(CameraPosition position) {
            this.position = position;
        }

        @Override
        public CameraPosition getCameraPosition(MapboxMap mapboxMap) {
            if (position.target == null) {
                CameraPosition previous = mapboxMap.getCameraPosition();
                return new CameraPosition(previous.target, position.zoom, position.tilt, position.bearing, position.padding);
            }
            return position;
        }
    }
}
