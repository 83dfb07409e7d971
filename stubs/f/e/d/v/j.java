// Stand-in for the Mapbox map SDK's LocationComponent under its shrunk name. It keeps its state in memory and takes
// the device location from android.location.LocationManager (GPS and network providers) while it is activated,
// enabled and started. Shrunk members are the ones the app's Java reads: p activated, r started, n last location,
// y_3 camera-tracking listeners; b applyStyle, c checkActivationState, d/e start/stop the location updates,
// g setCameraMode. Tracking modes (CameraMode.TRACKING and up) keep the camera on the location; a camera move by the
// app (MapboxMap.f) drops tracking back to CameraMode.NONE, as in the SDK. A tap within
// NativeMapView.TOUCH_RADIUS_PX of the location tells the location click listeners.
package f.e.d.v;

import android.content.Context;
import android.graphics.PointF;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.OnLocationClickListener;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapGestureDetector;
import com.mapbox.mapboxsdk.maps.NativeMapView;

import java.util.concurrent.CopyOnWriteArrayList;

public final class j extends LocationComponent {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    /** activated */
    public boolean p;
    /** started (between the map view's onStart and onStop) */
    public boolean r;
    /** the last location */
    public Location n;
    /** OnCameraTrackingChangedListeners */
    public final CopyOnWriteArrayList<v_2> y_3 = new CopyOnWriteArrayList<>();

    private final f.e.d.x.v_2 map;
    private final MapGestureDetector gestureDetector;
    private final CopyOnWriteArrayList<OnLocationClickListener> locationClickListeners = new CopyOnWriteArrayList<>();
    private Context context;
    private boolean enabled;
    private boolean updating;
    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.NORMAL;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public j(f.e.d.x.v_2 map, MapGestureDetector gestureDetector, Context context) {
        this.map = map;
        this.gestureDetector = gestureDetector;
        this.context = context;
    }

    @Override
    public void activateLocationComponent(LocationComponentActivationOptions activationOptions) {
        if (!p) {
            p = true;
            gestureDetector.f_4.add(this::onMapClick);
        }
        context = activationOptions.context();
        d();
    }

    @Override
    public void setLocationComponentEnabled(boolean isEnabled) {
        c();
        enabled = isEnabled;
        if (enabled) {
            d();
        } else {
            e();
        }
    }

    @Override
    public int getCameraMode() {
        c();
        return cameraMode;
    }

    @Override
    public void setCameraMode(int mode) {
        g(mode);
    }

    @Override
    public int getRenderMode() {
        c();
        return renderMode;
    }

    @Override
    public void setRenderMode(int mode) {
        c();
        renderMode = mode;
    }

    @Override
    public void addOnLocationClickListener(OnLocationClickListener listener) {
        locationClickListeners.add(listener);
    }

    /** applyStyle: the placeholder map draws no location puck, so there is nothing to restyle. */
    public void b(m styleOptions) {
        c();
    }

    /** checkActivationState */
    public void c() {
        if (!p) {
            throw new IllegalStateException("The LocationComponent has to be activated with one of the "
                    + "LocationComponent#activateLocationComponent overloads before calling this method.");
        }
    }

    /** onLocationLayerStart: takes location updates while activated, enabled and started. */
    public void d() {
        if (!p || !enabled || !r || updating) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        updating = true;
        for (String provider : PROVIDERS) {
            if (locationManager.getAllProviders().contains(provider)) {
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null && (n == null || last.getTime() > n.getTime())) {
                    onLocation(last);
                }
                locationManager.requestLocationUpdates(provider, 1000L, 0f, locationListener, Looper.getMainLooper());
            }
        }
    }

    /** onLocationLayerStop */
    public void e() {
        if (!updating) {
            return;
        }
        updating = false;
        ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
    }

    /** setCameraMode: tells the tracking listeners (b changed; a dismissed when tracking ends). */
    public void g(int mode) {
        c();
        boolean wasTracking = isTracking();
        cameraMode = mode;
        for (v_2 listener : y_3) {
            listener.b(mode);
        }
        if (wasTracking && !isTracking()) {
            for (v_2 listener : y_3) {
                listener.a();
            }
        }
        if (isTracking() && n != null) {
            follow(n);
        }
    }

    /** The map's style finished loading (MapboxMap.onFinishLoadingStyle). */
    public void onFinishLoadingStyle() {
        d();
    }

    /** The app moved the camera (MapboxMap.f). */
    public void onDeveloperAnimationStarted() {
        if (p && enabled && isTracking()) {
            g(CameraMode.NONE);
        }
    }

    /** A tap near the location tells the location click listeners. */
    private boolean onMapClick(LatLng point) {
        if (locationClickListeners.isEmpty() || !enabled || n == null) {
            return false;
        }
        PointF tap = map.c.c(point);
        PointF puck = map.c.c(new LatLng(n));
        if (Math.hypot(tap.x - puck.x, tap.y - puck.y) > NativeMapView.TOUCH_RADIUS_PX) {
            return false;
        }
        for (OnLocationClickListener listener : locationClickListeners) {
            listener.onLocationComponentClick();
        }
        return true;
    }

    private boolean isTracking() {
        return cameraMode >= CameraMode.TRACKING;
    }

    private void onLocation(Location location) {
        n = location;
        if (isTracking()) {
            follow(location);
        }
    }

    private void follow(Location location) {
        map.d.i(map, mapboxMap -> new CameraPosition(new LatLng(location), -1, -1, -1, null), null);
    }
}
