/*
 * Applies the status of a trip load to CreateTripViewModel. Success passes false to loading and
 * then the loaded data to trip. An error passes false to loading and posts its error as an Event
 * on errorEvent, while loading passes true.
 */
package app.trip.create;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Resource;

import y.o.d0_2;
import y.o.e0_2;

public final class TripLoadObserver<T> implements e0_2 {
    public final CreateTripViewModel viewModel;

    public TripLoadObserver(CreateTripViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object value) {
        Resource resource = (Resource) value;
        if (resource instanceof Resource.Success) {
            viewModel.loading.i(false);
            ((y.o.b0_2) viewModel.trip).i((((Resource.Success)resource)).getData());
        }
        else if (resource instanceof Resource.Error) {
            viewModel.loading.i(false);
            viewModel.errorEvent.i(new Event<ErrorModel>((((Resource.Error)resource)).getError()));
        }
        else if(resource instanceof Resource.Loading) {
            viewModel.loading.i(Boolean.valueOf(true));
        }
    }
}
