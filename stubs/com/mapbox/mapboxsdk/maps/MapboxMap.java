// Stand-in for the Mapbox map SDK's MapboxMap (the SDK renders through native code that can't load here). This
// real-named type lists the members the app's Kotlin calls; the map object itself is f.e.d.x.v_2, the same class
// under its shrunk name, which also carries the shrunk fields and methods the app's Java reads.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.android.gestures.MoveGestureDetector;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;

public abstract class MapboxMap {

    public abstract Style getStyle();

    public abstract CameraPosition getCameraPosition();

    public abstract Projection getProjection();

    public abstract LocationComponent getLocationComponent();

    /** The stand-in moves the camera at once; the duration is not waited for. */
    public abstract void animateCamera(CameraUpdate update, int durationMs);

    public abstract void moveCamera(CameraUpdate update);

    public abstract void cancelTransitions();

    public abstract void resetNorth();

    /** The camera that shows the bounds inside the view less the padding (left, top, right, bottom). */
    public abstract CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding, double bearing, double tilt);

    public interface CancelableCallback {
        void onFinish();
    }

    /** The stand-in has no gestures but taps, so it never calls these (the app registers them). */
    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }

    /** The stand-in has no gestures but taps, so it never calls this (the app registers it). */
    public interface OnFlingListener {
        void onFling();
    }
}
