/*
 * Applies the status of a trip save to CreateTripViewModel. Success posts the message (or
 * "Success") to saveState, passes false to loading and hands tripSource to saveState.m. It then
 * emits a TripAction on navigationEvent based on how the today status changed against
 * originalTrip. An error posts an Event to errorEvent, passes false to loading and makes the same
 * m call.
 */
package app.trip.create;

import androidx.lifecycle.LiveData;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Resource;
import com.lordevel.iqnautics_android.data.models.Trip;

import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;

public final class TripSaveObserver<T> implements e0_2 {
    public final CreateTripViewModel viewModel;
    public final b0_2 saveState;
    public final LiveData tripSource;
    public final Trip originalTrip;

    public TripSaveObserver(CreateTripViewModel viewModel, b0_2 saveState, LiveData tripSource, Trip originalTrip) {
        super();
        this.viewModel = viewModel;
        this.saveState = saveState;
        this.tripSource = tripSource;
        this.originalTrip = originalTrip;
    }

    @Override
    public void a(Object value) {
        Resource resource = (Resource) value;
        d0_2 targetLiveData;
        Object targetValue;

        if (resource instanceof Resource.Success)
        {
            saveState.i((((Resource.Success)resource)).getMessage() == null ? "Success" : (((Resource.Success)resource)).getMessage());
            viewModel.loading.i(false);

            saveState.m(tripSource);
            Trip data = (Trip)(((Resource.Success)resource)).getData();
            // originalTrip is read below, so it must be non-null whenever a save succeeds with
            // data.
            if (data != null) {

                // Emit an activate/deactivate action when the trip's "today" status changed.
                if (!originalTrip.isToday() && data.isToday()) {
                    // A trip that was not today before saving but is today afterwards gives
                    // ActivateTrip with the saved trip's id; a trip that is today both before and
                    // after gives NoChange.
                    viewModel.navigationEvent.i(new Event(new TripAction.ActivateTrip(data.getId())));
                } else if (originalTrip.isToday() && !data.isToday()) {
                    viewModel.navigationEvent.i(new Event(new TripAction.DeactivateTrip(data.getId())));
                } else {
                    targetLiveData = viewModel.navigationEvent;
                    targetValue = new Event<TripAction>(new TripAction.NoChange());
                    targetLiveData.i(targetValue);
                }
            } else {
                // A success without data throws, after saveState and loading have already been
                // updated.
                throw sneakyThrow(new Exception("Expected new trip"));
            }

        }
        else if (resource instanceof Resource.Error)
        {
            viewModel.errorEvent.i(new Event<ErrorModel>((((Resource.Error)resource)).getError()));
            viewModel.loading.i(false);

            saveState.m(tripSource);

        }
        else if (resource instanceof Resource.Loading)
        {
            targetLiveData = viewModel.loading;
            targetValue = true;
            targetLiveData.i(targetValue);

        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // At the call site E is inferred as RuntimeException and the cast is unchecked, so the
        // original checked exception passes through unchanged. The return type lets callers write
        // throw sneakyThrow(...).
        throw (E) thrown;
    }
}
