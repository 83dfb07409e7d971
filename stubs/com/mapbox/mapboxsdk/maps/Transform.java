// Stand-in for the Mapbox map SDK's Transform (camera changes). The stand-in jumps the camera at once and then tells
// the camera listeners (move now, idle posted on the main looper).
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;

import f.e.d.x.g;

public final class Transform {
    private final NativeMapView nativeMapView;
    private final g cameraChangeDispatcher;

    public Transform(NativeMapView nativeMapView, g cameraChangeDispatcher) {
        this.nativeMapView = nativeMapView;
        this.cameraChangeDispatcher = cameraChangeDispatcher;
    }

    /** moveCamera(map, update, callback) */
    public void i(MapboxMap mapboxMap, CameraUpdate update, MapboxMap.CancelableCallback callback) {
        CameraPosition position = update.getCameraPosition(mapboxMap);
        if (position != null) {
            nativeMapView.jumpTo(position);
            cameraChangeDispatcher.onCameraMove();
        }
        if (callback != null) {
            callback.onFinish();
        }
    }

    public CameraPosition getCameraPosition() {
        return nativeMapView.getCameraPosition();
    }
}
