/*
 * Handles Resource states like EmptyResourceObserver, except that Success also calls
 * loadCurrentTrip after passing the message to mutableData.i and before passing false to
 * isLoading.i. Error passes an Event holding the error to errorEvent. Loading passes true to
 * isLoading.i and returns. Only Success and Error reach m(data).
 */
package app.home.map;

import androidx.lifecycle.LiveData;

import app.event.Event;
import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.Resource;

public final class ResourceObserverWithReset<T> implements y.o.e0_2 {
    public final HomeViewModel viewModel;

    public final y.o.b0_2 mutableData;

    public final LiveData data;

    public ResourceObserverWithReset(HomeViewModel viewModel, y.o.b0_2 mutableData, LiveData data) {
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
            this.viewModel.loadCurrentTrip();
            this.viewModel.isLoading.i(false);
        } else {
            if (!(resource instanceof Resource.Error)) {
                if (resource instanceof Resource.Loading) {
                    this.viewModel.isLoading.i(true);
                }

                return;
            }

            this.viewModel.isLoading.i(false);
            this.viewModel.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
        }

        this.mutableData.m(this.data);
    }
}
