/*
 * Observes CameraMode values for HomeFragment and, for each mode, adjusts the map and the location
 * button. Modes 0 and 3 pass 24 or 8 to g() on mapboxMap.j. Mode 1 moves the camera to the user
 * and the tracked items, and mode 2 shows a no-location alert. Every handled mode then picks a
 * boat icon, copies it and sets it on the fabLocation button. An unhandled or null mode throws
 * before the icon is touched.
 */
package app.home.map;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import app.ids.ResourceIds;
import com.iqnautics.app.R;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.lordevel.iqnautics_android.data.models.Location;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class GpsStateObserver<T> implements Observer {
    public final HomeFragment fragment;

    public GpsStateObserver(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onChanged(Object obj) {
        CameraMode cameraMode = (CameraMode) obj;
        // A null value maps to -1, which falls to the default branch and throws
        // NoWhenBranchMatchedException.
        int ordinal = cameraMode != null ? cameraMode.ordinal() : -1;
        Context context;
        int drawableRes;
        switch (ordinal) {
            case 0: {
                MapBoxHelper mapBoxHelper = this.fragment.getMapBoxHelper();
                try {
                    f.e.d.x.v_2 mapboxMap = mapBoxHelper.mapboxMap;
                    if (mapboxMap != null) {
                        f.e.d.v.j locationComponent = mapboxMap.j;
                        if (locationComponent != null) {
                            locationComponent.g(24);
                        }
                    }
                } catch (Exception e) {
                    // A failure on the map's j field is printed, not rethrown, so the icon below
                    // is still updated.
                    e.printStackTrace();
                }
                context = this.fragment.requireContext();
                drawableRes = R.drawable.ic_gps_boat;
                break;
            }
            case 1: {
                MapBoxHelper mapBoxHelper = this.fragment.getMapBoxHelper();
                // In HOME mode only the user's last position is focused. If lastLocation or its
                // LatLng is null, the camera does not move.
                if (mapBoxHelper.mode == MapScope.HOME) {
                    Location lastLocation = mapBoxHelper.lastLocation;
                    if (lastLocation != null) {
                        LatLng latLng = lastLocation.getLatLng();
                        if (latLng != null) {
                            f.e.d.d0.a.s0(y.o.u.a(mapBoxHelper.activity), v.a.r0.a(), null, new FocusLocationCoroutine(latLng, null, mapBoxHelper), 2, null);
                        }
                    }
                } else {
                    // Other modes collect the user's position first. They then add the position of
                    // each itemsById key that has an entry in locationsById with a non-null
                    // LatLng; keys without one are skipped.
                    ArrayList<LatLng> points = new ArrayList<>();
                    Location lastLocation = mapBoxHelper.lastLocation;
                    if (lastLocation != null) {
                        LatLng latLng = lastLocation.getLatLng();
                        if (latLng != null) {
                            points.add(latLng);
                        }
                    }
                    for (String key : (Iterable<String>) mapBoxHelper.itemsById.keySet()) {
                        Location location = mapBoxHelper.locationsById.get(key);
                        if (location != null) {
                            LatLng latLng = location.getLatLng();
                            if (latLng != null) {
                                points.add(latLng);
                            }
                        }
                    }
                    // Two or more points are framed by a bounding box, exactly one goes to
                    // FocusSingleItemCoroutine below, and zero leaves the camera where it is.
                    if (points.size() >= 2) {
                        f.e.d.x.v_2 mapboxMap = mapBoxHelper.mapboxMap;
                        if (mapboxMap != null) {
                            ArrayList<LatLng> boundsPoints = new ArrayList<>();
                            boundsPoints.addAll(points);
                            if (boundsPoints.size() < 2) {
                                throw new f.e.d.s.b(boundsPoints.size());
                            }
                            // Each start value lies at or beyond the far end of its range, so the
                            // first point replaces it. For example, points (10, 20) and (12, 18)
                            // give south 10, north 12, west 18 and east 20.
                            double south = 90.0d;
                            double west = Double.MAX_VALUE;
                            double north = -90.0d;
                            double east = -Double.MAX_VALUE;
                            for (LatLng point : boundsPoints) {
                                double latitude = point.latitude;
                                double longitude = point.longitude;
                                south = Math.min(south, latitude);
                                west = Math.min(west, longitude);
                                north = Math.max(north, latitude);
                                east = Math.max(east, longitude);
                            }
                            // LatLngBounds takes north, east, south and west in that order,
                            // matching the four extremes.
                            LatLngBounds bounds = new LatLngBounds(north, east, south, west);
                            // The bounds and the four 200 values go into the update object, which
                            // is passed with the map to d.i. All of this is skipped when mapboxMap
                            // is null.
                            f.e.d.q.b.a cameraUpdate = new f.e.d.q.b.a(bounds, null, null, 200, 200, 200, 200);
                            mapboxMap.f();
                            mapboxMap.d.i(mapboxMap, cameraUpdate, null);
                        }
                    }
                    if (points.size() == 1) {
                        // Reached only when exactly one point was collected, whether that point is
                        // the user or a single item.
                        f.e.d.d0.a.s0(y.o.u.a(mapBoxHelper.activity), v.a.r0.a(), null, new FocusSingleItemCoroutine(mapBoxHelper, points, null), 2, null);
                    }
                }
                context = this.fragment.requireContext();
                drawableRes = R.drawable.ic_gps_boat;
                break;
            }
            case 2:
                // Mode 2 changes nothing on the map; it only shows the alert and picks the no-GPS
                // icon.
                HomeFragment.showNoLocationAlert(this.fragment);
                context = this.fragment.requireContext();
                drawableRes = R.drawable.ic_no_gps_boat;
                break;
            case 3: {
                MapBoxHelper mapBoxHelper = this.fragment.getMapBoxHelper();
                try {
                    f.e.d.x.v_2 mapboxMap = mapBoxHelper.mapboxMap;
                    if (mapboxMap != null) {
                        f.e.d.v.j locationComponent = mapboxMap.j;
                        if (locationComponent != null) {
                            // Mode 3 passes 8 instead of 24 and uses the gray icon. Exceptions
                            // here are swallowed without being logged.
                            locationComponent.g(8);
                        }
                    }
                } catch (Exception e) {
                }
                context = this.fragment.requireContext();
                drawableRes = R.drawable.ic_gps_boat_gray;
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // The drawable is copied through its constant state and mutated, so the color filter
        // applies only to this copy and not to other users of the same resource.
        Drawable fabIcon = drawable.getConstantState().newDrawable();
        // A color of -1 is opaque white in ARGB, so MULTIPLY keeps the icon's own colors.
        fabIcon.mutate().setColorFilter(-1, PorterDuff.Mode.MULTIPLY);
        ((FloatingActionButton) this.fragment.findViewById(ResourceIds.fabLocation)).setImageDrawable(fabIcon);
    }
}
