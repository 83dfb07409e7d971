// Stand-in for the Mapbox map SDK's CameraMode constants (the SDK's values). Modes from TRACKING up follow the
// location.
package com.mapbox.mapboxsdk.location.modes;

public final class CameraMode {
    public static final int NONE = 8;
    public static final int TRACKING = 24;

    private CameraMode() {
    }
}
