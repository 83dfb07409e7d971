/*
 * Starts or stops trip services when the activity's trip switches between present and absent.
 * trackingDisabled stores whether a trip was present at the last change. Only a change in that
 * state acts: a trip starts location tracking and the socket service, and no trip stops the socket
 * service.
 */
package app.location;

import com.lordevel.iqnautics_android.background.services.SocketIoService;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.ui.main.MainActivity;

import y.o.e0_2;

public final class TripObserver<T> implements e0_2 {
    public final MainActivity activity;

    @Override
    public void a(Object o) {
        Trip trip = (Trip) o;
        LocationTrackingActivity trackingActivity = this.activity;
        boolean hasTrip = trip != null;
        // Repeated values with the same presence are skipped, so services are not restarted on
        // every trip update.
        if (trackingActivity.trackingDisabled != hasTrip) {
            trackingActivity.trackingDisabled = hasTrip;
            if (hasTrip) {
                LocationPermissionKt.startLocationTracking(trackingActivity);
                SocketIoService.startIfNotRunning(trackingActivity);
                return;
            }
            SocketIoService.stopSocketService(trackingActivity);
        }
    }

    public TripObserver(MainActivity activity) {
        this.activity = activity;
    }
}
