/*
 * Follows the Resource states of a repository LiveData and turns them into view-model state.
 * Loading sets loading to true. Success and Error set it to false and pass source to mediator.m.
 * Success then posts a navigation event for the returned trip, and Error posts an error event.
 */
package app.trip.create;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Resource;
import com.lordevel.iqnautics_android.data.models.Trip;

import app.event.Event;
import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;

public final class ResourceObserver<T> implements e0_2 {
    public final CreateTripViewModel viewModel;
    public final b0_2 mediator;
    /**
     * The LiveData this observer was built for, handed back to mediator.m once a Success or Error
     * arrives.
     */
    public final LiveData source;
    public ResourceObserver(final CreateTripViewModel createTripViewModel, final b0_2 mediatorData, final LiveData liveData) {
        this.viewModel = createTripViewModel;
        this.mediator = mediatorData;
        this.source = liveData;
    }
    @Override
    public void a(Object t) {
        Resource resource = (Resource) t;
        // The success message, or "Success" when it is null, goes to mediator before loading is
        // cleared.
        if (resource instanceof Resource.Success) {
            b0_2 messageData = this.mediator;
            Resource.Success success = (Resource.Success) resource;
            String message = success.getMessage();
            if (message == null) {
                message = "Success";
            }
            messageData.i(message);
            this.viewModel.loading.i(Boolean.FALSE);
            this.mediator.m(this.source);
            Trip data = (Trip) success.getData();
            if (data != null) {
                d0_2<Event<TripNavigation>> navigation;
                Event event;
                // A returned trip that is today's sends OpenToday, any other sends OpenDetails,
                // both with its id. A Success without data only ends loading.
                if (data.isToday()) {
                    navigation = this.viewModel.navigationEvent;
                    event = new Event(new TripNavigation.OpenToday(data.getId()));
                } else {
                    navigation = this.viewModel.navigationEvent;
                    event = new Event(new TripNavigation.OpenDetails(data.getId()));
                }
                navigation.i(event);
            }
        } else if (resource instanceof Resource.Error) {
            d0_2 errors = this.viewModel.errorEvent;
            errors.i(new Event(((Resource.Error) resource).getError()));
            this.viewModel.loading.i(Boolean.FALSE);
            this.mediator.m(this.source);
        } else if (resource instanceof Resource.Loading) {
            this.viewModel.loading.i(true);
        }
    }
}
