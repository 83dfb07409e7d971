/*
 * Starts location updates on a LocationTrackingActivity when e0.a.a.a returns true for the
 * fine-location permission list. Otherwise it passes that list, with code 3, to y.i.e.a.q.
 */
package app.location;

import java.util.Arrays;

import b0.r.c.h;

public final class LocationPermissionKt {
    public static final String[] locationPermissions = { "android.permission.ACCESS_FINE_LOCATION" };

    public static final void startLocationTracking(LocationTrackingActivity activity) {
        h.g(activity, "$this$startLocationTrackingWithPermissionCheck");
        String[] permissions = locationPermissions;
        // Arrays.copyOf hands over a copy, so the shared static array itself is not passed to this
        // call.
        if (e0.a.a.a(activity, Arrays.copyOf(permissions, permissions.length))) {
            activity.startLocationUpdates();
        } else {
            y.i.e.a.q(activity, locationPermissions, 3);
        }
    }
}
