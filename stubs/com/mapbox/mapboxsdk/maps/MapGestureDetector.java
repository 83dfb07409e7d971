// Stand-in for the Mapbox map SDK's MapGestureDetector: keeps the listener lists the app fills (shrunk field names as
// the app's Java reads them). The stand-in map view only knows taps: a tap goes to the click listeners, in the order
// they were added, until one returns true.
package com.mapbox.mapboxsdk.maps;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.concurrent.CopyOnWriteArrayList;

import f.e.d.x.v_2;

public final class MapGestureDetector {
    /** map click listeners */
    public final CopyOnWriteArrayList<v_2.k> f_4 = new CopyOnWriteArrayList<>();
    /** fling listeners */
    public final CopyOnWriteArrayList<MapboxMap.OnFlingListener> i = new CopyOnWriteArrayList<>();
    /** move listeners */
    public final CopyOnWriteArrayList<MapboxMap.OnMoveListener> j = new CopyOnWriteArrayList<>();
    /** rotate listeners */
    public final CopyOnWriteArrayList<v_2.n> k = new CopyOnWriteArrayList<>();
    /** scale listeners */
    public final CopyOnWriteArrayList<v_2.m> l = new CopyOnWriteArrayList<>();

    /** cancelAnimators: the stand-in runs no gesture animations. */
    public void d() {
    }

    void onTap(LatLng point) {
        for (v_2.k listener : f_4) {
            if (listener.a(point)) {
                return;
            }
        }
    }
}
