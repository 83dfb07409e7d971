/*
 * Tracks one trip action Resource for TripDetailViewModel. Loading passes true to isLoading,
 * Success passes the response message, or null when there is no data, to result, and Error wraps
 * its ErrorModel in an Event for errorEvent. Success and Error both pass false to isLoading and
 * end by passing source to result.m.
 */
package app.trip.detail;

import androidx.lifecycle.LiveData;

import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

import y.o.b0_2;
import y.o.e0_2;

public final class ActionObserver<T> implements e0_2 {
    public final TripDetailViewModel viewModel;
    public final b0_2 result;
    public final LiveData source;

    public ActionObserver(TripDetailViewModel viewModel, b0_2 result, LiveData source) {
        this.viewModel = viewModel;
        this.result = result;
        this.source = source;
    }

    @Override
    public void a(Object o) {
        Resource resource = (Resource) o;
        if (resource instanceof Resource.Success) {
            Empty data = (Empty) ((Resource.Success) resource).getData();
            this.result.i(data != null ? data.getMessage() : null);
            this.viewModel.isLoading.i(false);
        } else if (resource instanceof Resource.Error) {
            this.viewModel.isLoading.i(false);
            // The error value is cast to ErrorModel, so any other error type throws
            // ClassCastException here.
            this.viewModel.errorEvent.i(new Event<>((ErrorModel) ((Resource.Error) resource).getError()));
        } else {
            if (resource instanceof Resource.Loading) {
                this.viewModel.isLoading.i(true);
            }
            // Keep listening until a final result arrives
            return;
        }

        // Reached only after Success or Error; Loading and any other Resource type return before
        // this line.
        this.result.m(this.source);
    }
}
