/*
 * Maps each Resource state onto the view model. Success passes the Empty message, or null when the
 * data is null, to mutableData.i and passes false to isLoading.i. Error passes false to
 * isLoading.i and wraps the error in an Event for errorEvent. Loading passes true to isLoading.i.
 */
package app.home.map;

import androidx.lifecycle.LiveData;

import app.event.Event;
import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.Resource;

public final class EmptyResourceObserver<T> implements y.o.e0_2 {
    public final HomeViewModel viewModel;

    public final y.o.b0_2 mutableData;

    public final LiveData data;

    public EmptyResourceObserver(HomeViewModel viewModel, y.o.b0_2 mutableData, LiveData data) {
        this.viewModel = viewModel;
        this.mutableData = mutableData;
        this.data = data;
    }

    @Override
    public void a(Object o) {
        Resource resource = (Resource) o;
        if (resource instanceof Resource.Success) {
            y.o.d0_2 liveData = this.mutableData;
            Empty empty = (Empty) ((Resource.Success) resource).getData();
            liveData.i(empty != null ? empty.getMessage() : null);
            this.viewModel.isLoading.i(false);
        } else {
            if (!(resource instanceof Resource.Error)) {
                if (resource instanceof Resource.Loading) {
                    this.viewModel.isLoading.i(true);
                }

                // Loading, and any Resource that is none of the three, returns here, so m(data) is
                // reached only after Success or Error.
                return;
            }

            this.viewModel.isLoading.i(false);
            this.viewModel.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
        }

        this.mutableData.m(this.data);
    }
}
