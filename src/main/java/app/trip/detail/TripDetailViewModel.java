/*
 * Holds the state behind the trip detail screen: the user and trip holders, a loading flag and
 * error values wrapped in Event. It also holds the repositories that the observer classes in this
 * package use to load a trip. The constructor links user to the repository's cached user, and
 * UserTripObserver and the action observers read and write these public fields directly.
 */
package app.trip.detail;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.data.models.User;

import app.repository.TripRepository;
import app.repository.UserRepository;
import app.event.Event;

import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;
import androidx.lifecycle.ViewModel;

public final class TripDetailViewModel extends ViewModel {
    public final UserRepository userRepository;
    public final TripRepository tripRepository;
    /**
     * TripObserver2 fills it with each loaded Trip, and MemberRemovedObserver and UserTripObserver
     * register sources on it through l.
     */
    public final b0_2<Trip> trip;
    public final b0_2<User> user;
    public final d0_2<Boolean> isLoading;
    public final d0_2<Event<ErrorModel>> errorEvent;

    public TripDetailViewModel(UserRepository userRepository, TripRepository tripRepository) {
        this.userRepository = userRepository;
        this.tripRepository = tripRepository;
        this.trip = new b0_2<>();
        this.user = new b0_2<>();
        this.isLoading = new d0_2<>();
        this.errorEvent = new d0_2<>();
        // Mirror the current user, ignoring null values
        this.user.l(this.userRepository.getCachedUser(), new e0_2() {
            @Override
            public void a(Object o) {
                User currentUser = (User) o;
                if (currentUser != null) {
                    TripDetailViewModel.this.user.i(currentUser);
                }
            }
        });
    }
}
