/*
 * Decides whether a position lies on water by querying the map currently rendered on screen, read
 * from the shared field in WaterMapState. The coroutine body runs three stages in order: it gives
 * up when the camera is zoomed out too far, gives up when the position is outside the visible
 * region, and otherwise asks the map for rendered features of the "water" layer at the position's
 * screen point. The result is TRUE or FALSE when the query ran, and null when the check could not
 * be made or threw.
 */
package app.water;

import android.graphics.PointF;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.NativeMapView;

import f.e.d.x.c0_2;
import f.e.d.x.v_2;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Checks the locally rendered map for a water feature at the position.
 * Below zoom 9 the map can't be checked.
 */
@DebugMetadata(c = "com.lordevel.iqnautics_android.utils.helpers.GoogleIsWaterHelper$getLocalMapIsWater$2", f = "IsWaterHelper.kt", l = {}, m = "invokeSuspend")
public final class LocalWaterCheck extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    // The scope the coroutine was started in, set by create or invoke on the new instance.
    public CoroutineScope scope;
    public final LatLng position;

    // The position may be null; invokeSuspend then returns null without touching the map.
    public LocalWaterCheck(LatLng position, Continuation completion) {
        super(2, completion);
        this.position = position;
    }

    @Override public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each start builds a fresh instance carrying the same position, so one object can be
        // launched more than once without shared state.
        LocalWaterCheck item = new LocalWaterCheck(this.position, completion);
        item.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) item;
    }

    @Override public final Object invoke(CoroutineScope p1, Continuation<? super Boolean> p2) {
        LocalWaterCheck item = new LocalWaterCheck(this.position, p2);
        item.scope = p1;
        return item.invokeSuspend(Unit.INSTANCE);
    }

    @Override public final Object invokeSuspend(Object result) {
        f.e.d.d0.a.g1(result);

        LatLng markerPos = this.position;
        if (markerPos != null) {
            try {
                // Local A
                v_2 zoomMap = WaterMapState.mapboxMap;
                if (zoomMap != null) {
                    CameraPosition cameraPosition = zoomMap.c();
                    // At zoom 8.5 the method returns null here, while at exactly 9.0 it continues.
                    // A missing camera position skips the zoom test.
                    if (cameraPosition != null && cameraPosition.zoom < 9.0) {
                        return null;
                    }
                }

                // Local B
                v_2 boundsMap = WaterMapState.mapboxMap;
                if (boundsMap != null) {
                    c0_2 projection = boundsMap.c;
                    if (projection != null) {
                        LatLngBounds visibleRegion = projection.b().i;
                        if (visibleRegion != null) {
                            // The bounds are inclusive on all four edges: with north 45, south 44,
                            // east 14 and west 13, a marker at 44.5, 13.5 passes, while one at
                            // 45.2, 13.5 returns null.
                            boolean markerInBounds = markerPos.latitude <= visibleRegion.latitudeNorth
                                    && markerPos.latitude >= visibleRegion.latitudeSouth
                                    && markerPos.longitude <= visibleRegion.longitudeEast
                                    && markerPos.longitude >= visibleRegion.longitudeWest;
                            if (!markerInBounds)    return null;
                        }
                    }
                }

                // Local C
                // query the rendered water layer at the marker's screen position
                v_2 queryMap = WaterMapState.mapboxMap;
                if (queryMap != null) {
                    c0_2 projection = queryMap.c;
                    if (projection != null) {
                        PointF markerScreenPos = projection.c(markerPos);
                        v_2 featureMap = WaterMapState.mapboxMap;
                        if (featureMap != null) {
                            // The query covers only features already drawn under the point in the
                            // layer with id "water", with no extra filter expression.
                            List<Feature> localFeatures = ((NativeMapView) featureMap.a)
                                    .queryRenderedFeatures(markerScreenPos, new String[]{"water"}, null);
                            if (localFeatures != null) {

                                // An empty list means nothing from the water layer is drawn there,
                                // which is read as land (FALSE); any feature at all returns TRUE
                                // on the loop's first pass.
                                if (localFeatures.size() == 0) {
                                    return Boolean.FALSE;
                                }

                                for (Feature localFeature : localFeatures) {
                                    return Boolean.TRUE;
                                }
                                return null;
                            }
                        }
                        return null;
                    }
                }
            } catch (Exception e) {
                // Any exception is printed, and the method falls through to null, the same as an
                // undecided check.
                e.printStackTrace();
            }
        }
        return null;
    }
}
