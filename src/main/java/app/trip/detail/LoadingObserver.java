/*
 * Reflects a trip Resource's state in the TripDetailViewModel reached through userTripObserver.
 * Loading passes true to isLoading and Success passes false, while Error passes false and then its
 * ErrorModel, wrapped in an Event, to errorEvent.
 */
package app.trip.detail;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import y.o.e0_2;

public final class LoadingObserver<T> implements e0_2 {
    public final UserTripObserver userTripObserver;

    public LoadingObserver(UserTripObserver userTripObserver) {
        this.userTripObserver = userTripObserver;
    }

    @Override
    public void a(Object o) {
        Resource resource = (Resource) o;
        if (resource instanceof Resource.Success) {
            this.userTripObserver.viewModel.isLoading.i(false);
        } else if (resource instanceof Resource.Error) {
            this.userTripObserver.viewModel.isLoading.i(false);
            this.userTripObserver.viewModel.errorEvent.i(new Event<>((ErrorModel) ((Resource.Error) resource).getError()));
        } else if (resource instanceof Resource.Loading) {
            this.userTripObserver.viewModel.isLoading.i(true);
        }

    }
}
