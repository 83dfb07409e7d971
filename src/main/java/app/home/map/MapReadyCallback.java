/*
 * Configures the map once it is available and points the helper at it. The same map object goes
 * into the helper's mapboxMap field and into the static WaterMapState.mapboxMap, so code reading
 * either sees this map. The gesture and location listeners get the helper, and MapStyleLoader is
 * assigned before the style load starts.
 */
package app.home.map;

import android.text.TextUtils;

import app.water.WaterMapState;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.NativeMapView;

/**
 * Runs when the map is ready. It stores the map in the helper and in MapHolder, registers camera,
 * location, move, fling, click, rotate and scale listeners, then loads the street style.
 */
public final class MapReadyCallback implements f.e.d.x.z_2 {
    public final MapFragment mapFragment;

    public MapReadyCallback(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void a(f.e.d.x.v_2 mapboxMap) {
        MapBoxHelper mapBoxHelper = this.mapFragment.getMapBoxHelper();
        mapBoxHelper.mapboxMap = mapboxMap;
        WaterMapState.mapboxMap = mapboxMap;
        f.e.d.x.h0 uiSettings = mapboxMap.b;
        uiSettings.f(false);
        f.e.d.x.h0 uiSettings2 = mapboxMap.b;
        uiSettings2.k(false);
        f.e.d.x.h0 uiSettings3 = mapboxMap.b;
        uiSettings3.h(false);
        // NoOpMapListener and EmptyMapLoadedListener are shared singletons, while the other
        // listeners are new objects holding the helper.
        NoOpMapListener cameraMoveListener = NoOpMapListener.INSTANCE;
        mapboxMap.e.f.add(cameraMoveListener);
        f.e.d.v.j component = mapboxMap.j;
        MapEventLogger locationUpdateListener = new MapEventLogger(mapBoxHelper);
        component.y_3.add(locationUpdateListener);
        MapMoveListener mapMoveListener = new MapMoveListener(mapBoxHelper);
        ((MapView.c) mapboxMap.f).this$0.t.j.add(mapMoveListener);
        EmptyMapLoadedListener cameraIdleListener = EmptyMapLoadedListener.INSTANCE;
        mapboxMap.e.e.add(cameraIdleListener);
        MapFlingListener mapFlingListener = new MapFlingListener(mapBoxHelper);
        ((MapView.c) mapboxMap.f).this$0.t.i.add(mapFlingListener);
        MapClickListener mapClickListener = new MapClickListener(mapBoxHelper);
        ((MapView.c) mapboxMap.f).this$0.t.f_4.add(mapClickListener);
        ((MapView.c) mapboxMap.f).this$0.t.k.add(new RotateGestureListener(mapBoxHelper));
        ((MapView.c) mapboxMap.f).this$0.t.l.add(new ScaleGestureListener(mapBoxHelper));
        // Load the streets style: by URI when one is set, else an empty JSON style
        f.e.d.x.e0_2.b styleBuilder = new f.e.d.x.e0_2.b();
        // With this URI set, TextUtils.isEmpty is false below, so the style is loaded by URI
        // through X.
        styleBuilder.e = "mapbox://styles/mapbox/streets-v11";
        mapboxMap.i = new MapStyleLoader(mapBoxHelper, mapboxMap);
        mapboxMap.j.e();
        // Any style already on the map gets f called before a new e0_2, built from the builder and
        // the native map, replaces it.
        f.e.d.x.e0_2 currentStyle = mapboxMap.l;
        if (currentStyle != null) {
            currentStyle.f();
        }
        f.e.d.x.y_2 nativeMap = mapboxMap.a;
        mapboxMap.l = new f.e.d.x.e0_2(styleBuilder, nativeMap, null);
        if (!TextUtils.isEmpty(styleBuilder.e)) {
            f.e.d.x.y_2 nativeMap2 = mapboxMap.a;
            String uri = styleBuilder.e;
            ((NativeMapView) nativeMap2).X(uri);
        } else {
            // The value checked is the literal null, so isEmpty is true, and the inline empty JSON
            // style is used whenever this branch runs.
            boolean empty = TextUtils.isEmpty(null);
            NativeMapView nativeMapView = (NativeMapView) mapboxMap.a;
            if (!empty) {
                nativeMapView.W(null);
            } else {
                nativeMapView.W("{\"version\": 8,\"sources\": {},\"layers\": []}");
            }
        }
    }
}
