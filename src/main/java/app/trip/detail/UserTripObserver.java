/*
 * Starts loading one trip once a non-null user arrives. It passes viewModel.user to trip.m, then
 * feeds the remote trip through a TripsObserver into a new holder, which TripObserver2 copies into
 * trip. It also attaches the repository's trip status to trip through LoadingObserver for loading
 * and error state. A null user does nothing.
 */
package app.trip.detail;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.data.models.User;

import app.repository.TripRepository;
import app.repository.TripsObserver;

import v.a.d0_2;

import y.o.b0_2;
import y.o.e0_2;

public final class UserTripObserver<T> implements e0_2 {
    public final TripDetailViewModel viewModel;
    public final String tripId;

    public UserTripObserver(TripDetailViewModel viewModel, String tripId) {
        this.viewModel = viewModel;
        this.tripId = tripId;
    }

    @Override
    public void a(Object o) {
        User currentUser = (User) o;
        if (currentUser != null) {
            TripDetailViewModel viewModel = this.viewModel;
            viewModel.trip.m(viewModel.user);
            b0_2<Trip> trip = viewModel.trip;
            TripRepository tripRepository = viewModel.tripRepository;
            d0_2 scope = x.a.a.a.a.V(viewModel);
            String id = this.tripId;
            b0_2 tripSource = new b0_2<>();
            tripSource.l(tripRepository.tripRemote.observeTrip(id), new TripsObserver<>(tripRepository, scope, tripSource));
            trip.l(tripSource, new TripObserver2<>(this));
            // This status LiveData is separate from tripSource; it only drives isLoading and
            // errorEvent, never the trip value.
            LiveData status = viewModel.tripRepository.observeTrip(this.tripId, x.a.a.a.a.V(viewModel));
            viewModel.trip.l(status, new LoadingObserver<>(this));
        }

    }
}
