/*
 * Base fragment that forwards its lifecycle to the map view found under ResourceIds.mapView,
 * reaching into the view's fields directly. onStart and onStop form a pair guarded by the view's v
 * flag, so the shared connectivity receiver's count and the file source go up and down once per
 * start; onResume and onPause only reach the renderer. onDestroyView clears the view's listener
 * lists and releases the map, native map and renderer. Subclasses provide findViewById, and
 * mapBoxHelper must be assigned before getMapBoxHelper is called.
 */
package app.home.map;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.view.View;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.NativeMapView;
import com.mapbox.mapboxsdk.maps.renderer.MapRenderer;
import com.mapbox.mapboxsdk.storage.FileSource;

import app.ids.ResourceIds;
import app.base.ui.CleanupFragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class MapFragment extends CleanupFragment implements MapCallbacks {
    /**
     * Stays null until assigned; read through getMapBoxHelper, which throws while it is null.
     */
    public MapBoxHelper mapBoxHelper;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Intrinsics.checkParameterIsNotNull("Mapbox", "tag");
        Intrinsics.checkParameterIsNotNull("onDestroyView", "message");
        MapView mapView = (MapView) findViewById(ResourceIds.mapView);
        // Tear down the map view: mark it destroyed, drop its listeners and release map, native map and renderer
        mapView.n_2 = true;
        f.e.d.x.k listeners = mapView.e;
        listeners.a.clear();
        listeners.b.clear();
        listeners.c.clear();
        listeners.d.clear();
        listeners.e.clear();
        listeners.f.clear();
        listeners.g.clear();
        listeners.h.clear();
        listeners.i.clear();
        listeners.j.clear();
        listeners.k.clear();
        listeners.l.clear();
        listeners.m.clear();
        listeners.n.clear();
        listeners.o.clear();
        MapView.e mapCallback = mapView.f_4;
        mapCallback.a.clear();
        mapCallback.this$0.e.l.remove(mapCallback);
        mapCallback.this$0.e.h.remove(mapCallback);
        mapCallback.this$0.e.e.remove(mapCallback);
        mapCallback.this$0.e.b.remove(mapCallback);
        mapCallback.this$0.e.c.remove(mapCallback);
        mapCallback.this$0.e.f.remove(mapCallback);
        MapView.d renderCallback = mapView.g;
        renderCallback.this$0.e.h.remove(renderCallback);
        f.e.d.x.j0.a widget = mapView.o;
        if (widget != null) {
            widget.b();
        }
        f.e.d.x.v_2 map = mapView.i_3;
        if (map != null) {
            // If the map's j is null, teardown stops here with a NullPointerException, before the
            // style, callbacks, native map and renderer are released.
            if (map.j == null) {
                throw null;
            }
            f.e.d.x.e0_2 style = map.l;
            if (style != null) {
                style.f();
            }
            f.e.d.x.g callbacks = map.e;
            // A null token makes removeCallbacksAndMessages drop every pending callback and
            // message on that handler.
            callbacks.a.removeCallbacksAndMessages(null);
            callbacks.d.clear();
            callbacks.e.clear();
            callbacks.f.clear();
            callbacks.g.clear();
        }
        f.e.d.x.y_2 nativeMap = mapView.h;
        if (nativeMap != null) {
            ((NativeMapView) nativeMap).k();
            // Nulling the field makes onLowMemory skip the native map afterwards, since it checks
            // this field first.
            mapView.h = null;
        }
        MapRenderer renderer = mapView.m;
        if (renderer != null) {
            renderer.onDestroy();
        }
        // Runs last, after every teardown step that needed the map view.
        clearViewCache();
    }

    public abstract View findViewById(int i);

    public final MapBoxHelper getMapBoxHelper() {
        MapBoxHelper mapBoxHelper2 = this.mapBoxHelper;
        if (mapBoxHelper2 != null) {
            return mapBoxHelper2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mapBoxHelper");
        throw null;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Intrinsics.checkParameterIsNotNull("Mapbox", "tag");
        Intrinsics.checkParameterIsNotNull("onLowMemory", "message");
        MapView mapView = (MapView) findViewById(ResourceIds.mapView);
        f.e.d.x.y_2 nativeMap = mapView.h;
        // Forwards only while the native map and the map both exist and onDestroyView has not yet
        // set n_2.
        if (nativeMap != null && mapView.i_3 != null && !mapView.n_2) {
            ((NativeMapView) nativeMap).E();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Intrinsics.checkParameterIsNotNull("Mapbox", "tag");
        Intrinsics.checkParameterIsNotNull("onPause", "message");
        // The renderer may be null; pause and resume are then skipped.
        MapRenderer renderer = ((MapView) findViewById(ResourceIds.mapView)).m;
        if (renderer != null) {
            renderer.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intrinsics.checkParameterIsNotNull("Mapbox", "tag");
        Intrinsics.checkParameterIsNotNull("onResume", "message");
        MapRenderer renderer = ((MapView) findViewById(ResourceIds.mapView)).m;
        if (renderer != null) {
            renderer.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Intrinsics.checkParameterIsNotNull("Mapbox", "tag");
        Intrinsics.checkParameterIsNotNull("onStart", "message");
        MapView mapView = (MapView) findViewById(ResourceIds.mapView);
        // The v flag keeps onStart from counting twice: repeated starts without a stop add to the
        // receiver count only once, and onStop undoes it only when the flag is set.
        if (!mapView.v) {
            // Register the shared connectivity receiver on first activation
            f.e.d.z.b receiver = f.e.d.z.b.a(mapView.getContext());
            // The receiver registers only for the first user; with two map views started the count
            // reaches 2 but registerReceiver runs once.
            if (receiver.c == 0) {
                receiver.b.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }
            receiver.c++;
            FileSource.b(mapView.getContext()).activate();
            mapView.v = true;
        }
        f.e.d.x.v_2 map = mapView.i_3;
        if (map != null) {
            f.e.d.v.j locationComponent = map.j;
            // r is set to true before d runs here, and onStop calls e before setting it back to
            // false.
            locationComponent.r = true;
            locationComponent.d();
        }
        MapRenderer renderer = mapView.m;
        if (renderer != null) {
            renderer.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Intrinsics.checkParameterIsNotNull("Mapbox", "tag");
        Intrinsics.checkParameterIsNotNull("onStop", "message");
        MapView mapView = (MapView) findViewById(ResourceIds.mapView);
        MapView.a dialogHolder = mapView.k;
        if (dialogHolder != null) {
            // A dialog holder whose f is null makes onStop throw a NullPointerException here.
            if (dialogHolder.f == null) {
                throw null;
            }
            f.e.d.x.f_2 dialogs = dialogHolder.e;
            AlertDialog dialog = dialogs.h;
            // Dismisses only a dialog that exists and is showing.
            if (dialog != null && dialog.isShowing()) {
                dialogs.h.dismiss();
            }
        }
        if (mapView.i_3 != null) {
            mapView.t.d();
            f.e.d.v.j locationComponent = mapView.i_3.j;
            locationComponent.e();
            locationComponent.r = false;
        }
        MapRenderer renderer = mapView.m;
        if (renderer != null) {
            renderer.onStop();
        }
        if (mapView.v) {
            // Unregister the shared connectivity receiver when the last user stops
            f.e.d.z.b receiver = f.e.d.z.b.a(mapView.getContext());
            // Decrements first, so the receiver is unregistered only when the count drops to 0; a
            // count of 2 becomes 1 and stays registered.
            if (--receiver.c == 0) {
                receiver.b.unregisterReceiver(f.e.d.z.b.e);
            }
            FileSource.b(mapView.getContext()).deactivate();
            // Clearing the flag lets the next onStart register and activate again.
            mapView.v = false;
        }
    }
}
