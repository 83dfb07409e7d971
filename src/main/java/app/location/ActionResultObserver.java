/*
 * Reacts to each Resource from an action. On success it passes the result's message to
 * messageLiveData.i and asks the view model's tripRepository to fetch the trip list and the
 * current trip again. On error it wraps the error in an Event for errorEvent. Success and Error
 * both end by passing FALSE to loading and calling messageLiveData.m with sourceData. Loading only
 * passes TRUE to loading and returns before those final calls.
 */
package app.location;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;

public final class ActionResultObserver<T> implements e0_2 {
    public final b0_2 messageLiveData;
    public final LiveData sourceData;
    public final MainViewModel viewModel;

    @Override
    public void a(Object o) {
        String message;
        Resource resource = (Resource) o;
        if (resource instanceof Resource.Success) {
            d0_2 target = this.messageLiveData;
            Empty empty = (Empty) ((Resource.Success) resource).getData();
            // A null Empty payload and a null message both fall back to the literal "Success".
            if (empty == null || (message = empty.getMessage()) == null) {
                message = "Success";
            }
            target.i(message);
            MainViewModel viewModel = this.viewModel;
            // After a successful action, the trip list and then the current trip are requested
            // again with the same scope argument derived from the view model.
            viewModel.tripRepository.fetchTrips(x.a.a.a.a.V(viewModel));
            MainViewModel viewModel2 = this.viewModel;
            viewModel2.tripRepository.fetchCurrentTrip(x.a.a.a.a.V(viewModel2));
        } else if (resource instanceof Resource.Error) {
            this.viewModel.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
        } else {
            // A null resource and any subtype other than the three handled ones also land here.
            // They return without touching loading or calling m.
            if (resource instanceof Resource.Loading) {
                this.viewModel.loading.i(Boolean.TRUE);
            }
            return;
        }
        // Reached only after Success or Error, so a Loading result never passes FALSE here.
        this.viewModel.loading.i(Boolean.FALSE);
        this.messageLiveData.m(this.sourceData);
    }

    public ActionResultObserver(MainViewModel viewModel, b0_2 messageLiveData, LiveData sourceData) {
        this.viewModel = viewModel;
        this.messageLiveData = messageLiveData;
        this.sourceData = sourceData;
    }
}
