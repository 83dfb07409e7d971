// Stand-in for the Mapbox map SDK's RenderMode constants (the SDK's values).
package com.mapbox.mapboxsdk.location.modes;

public final class RenderMode {
    public static final int NORMAL = 18;

    private RenderMode() {
    }
}
