/*
 * Turns each Resource from the accept task into view-model state. Loading hands TRUE to loading,
 * and Error wraps its ErrorModel in an Event for the error field. Success passes the Empty's
 * message into result, or null when the data is null, and then detaches the source so later
 * emissions no longer reach this observer.
 */
package app.gdpr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.Resource;

public final class EmptyResourceObserver<T> implements Observer<T> {
    public final GdprViewModel viewModel;
    public final y.o.b0_2 result;
    public final LiveData source;

    public EmptyResourceObserver(GdprViewModel gdprViewModel, y.o.b0_2 result, LiveData liveData) {
        this.viewModel = gdprViewModel;
        this.result = result;
        this.source = liveData;
    }

    @Override
    public final void onChanged(T t) {
        Resource resource = (Resource) t;
        if (resource instanceof Resource.Loading) {
            this.viewModel.loading.i(Boolean.TRUE);
        } else if (resource instanceof Resource.Success) {
            Empty empty = (Empty) ((Resource.Success) resource).getData();
            this.result.i(empty != null ? empty.getMessage() : null);
            this.result.removeSource(this.source);
        } else if (resource instanceof Resource.Error) {
            this.viewModel.error.i(new Event<>(((Resource.Error) resource).getError()));
        } else {
            // Any other Resource subtype, and null, which fails every instanceof check, returns
            // here, so loading is left as it was.
            return;
        }
        this.viewModel.loading.i(Boolean.FALSE);
    }
}
