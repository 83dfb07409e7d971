// Stand-in for the Mapbox map SDK's MapboxMap under its shrunk name (the SDK renders through native code that can't
// load here): the in-memory map. Shrunk fields and methods are the ones the app's Java reads (a native map, b UI
// settings, c projection, d transform, e camera-change dispatcher, f gestures listener, i style-loaded callback,
// j location component, l style; c() camera position, e() style, f() tell developer-animation listeners), the
// real-named ones come from MapboxMap. Camera moves jump at once.
package f.e.d.x;

import android.content.Context;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.NativeMapView;
import com.mapbox.mapboxsdk.maps.Projection;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.Transform;

public class v_2 extends MapboxMap {
    public final y_2 a;
    public final h0 b;
    public final c0_2 c;
    public final Transform d;
    public final g e;
    public final MapView.c f;
    public e0_2.c i;
    public final f.e.d.v.j j;
    public e0_2 l;

    public v_2(NativeMapView nativeMapView, MapView.c gesturesListener, Context context) {
        this.a = nativeMapView;
        this.b = new h0();
        this.c = new c0_2(nativeMapView);
        this.e = new g();
        this.d = new Transform(nativeMapView, this.e);
        this.f = gesturesListener;
        this.j = new f.e.d.v.j(this, gesturesListener.this$0.t, context);
    }

    /** getCameraPosition */
    public CameraPosition c() {
        return d.getCameraPosition();
    }

    /** getStyle: null until a style has finished loading */
    public e0_2 e() {
        if (l == null || !l.fullyLoaded) {
            return null;
        }
        return l;
    }

    /** notifyDeveloperAnimationListeners: a camera move by the app stops the location component's tracking. */
    public void f() {
        j.onDeveloperAnimationStarted();
    }

    /** onFinishLoadingStyle (called when the native style has loaded) */
    public void onFinishLoadingStyle() {
        if (l != null) {
            l.fullyLoaded = true;
            j.onFinishLoadingStyle();
            e0_2.c callback = i;
            i = null;
            if (callback != null) {
                callback.a(l);
            }
        }
    }

    @Override
    public Style getStyle() {
        return e();
    }

    @Override
    public CameraPosition getCameraPosition() {
        return c();
    }

    @Override
    public Projection getProjection() {
        return c;
    }

    @Override
    public LocationComponent getLocationComponent() {
        return j;
    }

    @Override
    public void animateCamera(CameraUpdate update, int durationMs) {
        moveCamera(update);
    }

    @Override
    public void moveCamera(CameraUpdate update) {
        f();
        d.i(this, update, null);
    }

    /** Nothing is ever in flight: camera moves jump at once. */
    @Override
    public void cancelTransitions() {
    }

    @Override
    public void resetNorth() {
        f();
        d.i(this, map -> new CameraPosition(null, -1, -1, 0, null), null);
    }

    @Override
    public CameraPosition getCameraForLatLngBounds(LatLngBounds bounds, int[] padding, double bearing, double tilt) {
        return ((NativeMapView) a).cameraForLatLngBounds(bounds, padding, bearing, tilt);
    }

    /** OnCameraIdleListener (listed in g.e) */
    public interface c {
        void c();
    }

    /** OnCameraMoveListener (listed in g.f) */
    public interface d {
        void b();
    }

    /** OnMapClickListener: true when the click is handled (later listeners are then skipped) */
    public interface k {
        boolean a(LatLng point);
    }

    /** OnScaleListener: begin, scale, end. The stand-in has no scale gestures. */
    public interface m {
        void a(f.e.a.b.d detector);

        void b(f.e.a.b.d detector);

        void c(f.e.a.b.d detector);
    }

    /** OnRotateListener: begin, rotate, end. The stand-in has no rotate gestures. */
    public interface n {
        void a(f.e.a.b.l detector);

        void b(f.e.a.b.l detector);

        void c(f.e.a.b.l detector);
    }
}
