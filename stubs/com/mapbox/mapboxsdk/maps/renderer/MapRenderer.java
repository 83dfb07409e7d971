// Stand-in for the Mapbox map SDK's MapRenderer (its GL surface is native code that can't load here). Nothing renders
// natively: the map view draws its placeholder itself, so the lifecycle calls have nothing to start or stop.
package com.mapbox.mapboxsdk.maps.renderer;

public class MapRenderer {

    public void onStart() {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
