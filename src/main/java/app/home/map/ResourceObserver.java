/*
 * Relays a Resource stream into resultData and the view model's loading and error state. Success
 * passes the message of its Empty data (null when there is none) to resultData and clears loading.
 * Error clears loading and emits the error wrapped in an Event. Both end with the step below,
 * while Loading sets loading and returns, and any other value returns with no effect.
 */
package app.home.map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.Resource;

import app.event.Event;

public final class ResourceObserver<T> implements Observer<T> {
    public final y.o.b0_2 $resultData;
    public final LiveData $source;
    public final HomeViewModel $viewModel;

    public ResourceObserver(HomeViewModel homeViewModel, y.o.b0_2 resultData, LiveData liveData) {
        this.$viewModel = homeViewModel;
        this.$resultData = resultData;
        this.$source = liveData;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(T t) {
        Resource resource = (Resource) t;
        if (resource instanceof Resource.Success) {
            y.o.d0_2 resultData = this.$resultData;
            Empty empty = (Empty) ((Resource.Success) resource).getData();
            resultData.i(empty != null ? empty.getMessage() : null);
            this.$viewModel.isLoading.i(Boolean.FALSE);
        } else if (resource instanceof Resource.Error) {
            this.$viewModel.isLoading.i(Boolean.FALSE);
            this.$viewModel.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
        } else {
            if (resource instanceof Resource.Loading) {
                this.$viewModel.isLoading.i(Boolean.TRUE);
            }
            return;
        }
        // Stop observing once a final result arrived
        this.$resultData.m(this.$source);
    }
}
