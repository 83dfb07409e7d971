/*
 * Tracks one trip-detail request Resource with the same handling as ActionObserver. Loading passes
 * true to isLoading, Success passes the response message, or null without data, to result, and
 * Error wraps its ErrorModel in an Event for errorEvent. Success and Error both pass false to
 * isLoading and then pass source to result.m.
 */
package app.trip.detail;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import y.o.b0_2;
import y.o.e0_2;

public final class MessageObserver2<T> implements e0_2 {
    public final TripDetailViewModel viewModel;
    public final b0_2 result;
    public final LiveData source;

    public MessageObserver2(TripDetailViewModel viewModel, b0_2 result, LiveData source) {
        this.viewModel = viewModel;
        this.result = result;
        this.source = source;
    }

    @Override
    public void a(Object o) {
        Resource resource = (Resource) o;
        // Example: a Success whose Empty carries a message sends that message to result, and a
        // Success with null data sends null.
        if (resource instanceof Resource.Success) {
            Empty data = (Empty) ((Resource.Success) resource).getData();
            this.result.i(data != null ? data.getMessage() : null);
            this.viewModel.isLoading.i(false);
        } else if (resource instanceof Resource.Error) {
            this.viewModel.isLoading.i(false);
            this.viewModel.errorEvent.i(new Event<>((ErrorModel) ((Resource.Error) resource).getError()));
        } else {
            if (resource instanceof Resource.Loading) {
                this.viewModel.isLoading.i(true);
            }
            // Keep listening until a final result arrives
            return;
        }

        this.result.m(this.source);
    }
}
