/*
 * Forwards each received value, cast to Trip, into the view model's trip holder, which it reaches
 * through its UserTripObserver.
 */
package app.trip.detail;

import com.lordevel.iqnautics_android.data.models.Trip;

import y.o.e0_2;

public final class TripObserver2<T> implements e0_2 {
    public final UserTripObserver userTripObserver;

    public TripObserver2(UserTripObserver userTripObserver) {
        this.userTripObserver = userTripObserver;
    }

    @Override
    public void a(Object o) {
        this.userTripObserver.viewModel.trip.i((Trip) o);
    }
}
