/*
 * Gesture listener for MapBoxHelper in which only b(detector) acts. It reads the camera bearing
 * from c(), stores it in headingOffset, redraws the user symbol at the last location and reports
 * the bearing.
 */
package app.home.map;

import f.e.a.b.l;
import f.e.d.x.v_2;

public final class RotateGestureListener implements v_2.n {
    public final MapBoxHelper $controller;

    public RotateGestureListener(MapBoxHelper mapBoxHelper) {
        this.$controller = mapBoxHelper;
    }

    @Override
    public void a(l detector) {
    }

    @Override
    public void b(l detector) {
        v_2 mapboxMap = this.$controller.mapboxMap;
        if (mapboxMap != null) {
            String valueOf = String.valueOf(mapboxMap.c().bearing);
            double bearing = mapboxMap.c().bearing;
            MapBoxHelper mapBoxHelper = this.$controller;
            // The double bearing is narrowed to float for headingOffset.
            mapBoxHelper.headingOffset = (float) mapboxMap.c().bearing;
            mapBoxHelper.createOrUpdateUserSymbol(mapBoxHelper.lastLocation);
            MapCallbacks mapCallbacks = this.$controller.listener;
            if (mapCallbacks != null) {
                // onZoomChanged receives the bearing here, not a zoom level.
                mapCallbacks.onZoomChanged(mapboxMap.c().bearing);
            }
        }
    }

    @Override
    public void c(l detector) {
    }
}
