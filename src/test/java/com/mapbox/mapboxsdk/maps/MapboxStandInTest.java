package com.mapbox.mapboxsdk.maps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import f.e.d.x.e0_2;
import f.e.d.x.v_2;

/** The Mapbox stand-in's behaviour that the app's map code rests on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapboxStandInTest {
    private Context context;
    private MapView mapView;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        mapView = new MapView(context);
        mapView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        mapView.layout(0, 0, 400, 600);
    }

    private v_2 readyMap() {
        List<v_2> maps = new ArrayList<>();
        mapView.getMapAsync(maps::add);
        assertTrue(maps.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, maps.size());
        return maps.get(0);
    }

    /** The style load as MapReadyCallback writes it. */
    private e0_2 loadStreets(v_2 map) {
        List<e0_2> loaded = new ArrayList<>();
        e0_2.b builder = new e0_2.b();
        builder.e = "mapbox://styles/mapbox/streets-v11";
        map.i = loaded::add;
        map.l = new e0_2(builder, map.a, null);
        ((NativeMapView) map.a).X(builder.e);
        assertNull(map.e());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        assertSame(map.l, map.e());
        return loaded.get(0);
    }

    @Test
    public void waterAnswersOutsideTheLandBoxes() {
        v_2 map = readyMap();
        loadStreets(map);
        NativeMapView nativeMap = (NativeMapView) map.a;
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(43.5, 16.0), 10));
        List<Feature> water = nativeMap.queryRenderedFeatures(map.c.c(new LatLng(43.5, 16.0)), new String[]{"water"}, null);
        assertEquals(1, water.size());
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.0, 8.0), 10));
        assertTrue(nativeMap.queryRenderedFeatures(map.c.c(new LatLng(47.0, 8.0)), new String[]{"water"}, null).isEmpty());
        assertTrue(nativeMap.queryRenderedFeatures(map.c.c(new LatLng(47.0, 8.0)), new String[]{"other"}, null).isEmpty());
    }

    @Test
    public void projectionAndVisibleRegion() {
        v_2 map = readyMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10, 20), 5));
        PointF center = map.c.c(new LatLng(10, 20));
        assertEquals(200f, center.x, 0.01f);
        assertEquals(300f, center.y, 0.01f);
        LatLngBounds bounds = map.c.b().i;
        assertTrue(bounds.latitudeNorth > 10 && bounds.latitudeSouth < 10);
        assertTrue(bounds.longitudeWest < 20 && bounds.longitudeEast > 20);

        LatLngBounds fit = new LatLngBounds(12, 22, 8, 18);
        map.f();
        map.d.i(map, new f.e.d.q.b.a(fit, null, null, 20, 20, 20, 20), null);
        LatLngBounds shown = map.c.b().i;
        assertTrue(shown.latitudeNorth >= 12 && shown.latitudeSouth <= 8);
        assertTrue(shown.longitudeWest <= 18 && shown.longitudeEast >= 22);
    }

    @Test
    public void symbolsAnswerQueriesAndTaps() {
        v_2 map = readyMap();
        e0_2 style = loadStreets(map);
        GeoJsonSource boats = new GeoJsonSource("BOATS");
        style.e(boats);
        style.c(new SymbolLayer("BOATS_LAYER", "BOATS"));
        Feature boat = Feature.fromGeometry(Point.fromLngLat(16.0, 43.5));
        boat.addStringProperty("OTHER_BOAT_ID", "b1");
        boats.b(FeatureCollection.fromFeatures(Arrays.asList(boat)));
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(43.5, 16.0), 12));
        List<Feature> hits = ((NativeMapView) map.a).queryRenderedFeatures(new PointF(205, 295), new String[]{"BOATS_LAYER"}, null);
        assertEquals(1, hits.size());
        assertEquals("b1", hits.get(0).getStringProperty("OTHER_BOAT_ID"));
        assertTrue(((NativeMapView) map.a).queryRenderedFeatures(new PointF(100, 100), new String[]{"BOATS_LAYER"}, null).isEmpty());

        f.e.d.a0.a.l manager = new f.e.d.a0.a.l(mapView, map, style);
        f.e.d.a0.a.m options = new f.e.d.a0.a.m();
        options.b = Point.fromLngLat(16.0, 43.5);
        options.c = "PIN";
        f.e.d.a0.a.j symbol = (f.e.d.a0.a.j) manager.a(options);
        assertEquals(1, manager.getAnnotations().size());
        List<f.e.d.a0.a.a> clicked = new ArrayList<>();
        manager.h.add(clicked::add);
        List<LatLng> mapClicks = new ArrayList<>();
        mapView.t.f_4.add(0, point -> {
            mapClicks.add(point);
            return false;
        });
        tap(200, 300);
        assertEquals(1, mapClicks.size());
        assertEquals(43.5, mapClicks.get(0).latitude, 0.001);
        assertEquals(Arrays.asList(symbol), clicked);
        manager.delete(symbol);
        assertEquals(0, manager.getAnnotations().size());
    }

    @Test
    public void locationComponentFollowsTheDeviceLocation() {
        v_2 map = readyMap();
        e0_2 style = loadStreets(map);
        f.e.d.v.j component = map.j;
        List<String> tracking = new ArrayList<>();
        component.y_3.add(new f.e.d.v.v_2() {
            @Override
            public void a() {
                tracking.add("dismissed");
            }

            @Override
            public void b(int mode) {
                tracking.add("mode " + mode);
            }
        });
        shadowOf((Application) context).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        component.activateLocationComponent(LocationComponentActivationOptions.builder(context, style).build());
        component.setLocationComponentEnabled(true);
        component.r = true;
        component.d();
        component.setCameraMode(CameraMode.TRACKING);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(43.5);
        location.setLongitude(16.0);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(component.n);
        assertEquals(43.5, map.c().target.latitude, 0.0001);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(0, 0), 3));
        assertEquals(CameraMode.NONE, component.getCameraMode());
        assertEquals(Arrays.asList("mode 24", "mode 8", "dismissed"), tracking);
    }

    private void tap(float x, float y) {
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
