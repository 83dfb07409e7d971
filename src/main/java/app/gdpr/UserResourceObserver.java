/*
 * Handles the profile Resource fetched after acceptance, in the same way as EmptyResourceObserver.
 * Loading hands TRUE to loading, Error wraps its ErrorModel in an Event for the error field, and
 * loading is handed FALSE after both Success and Error.
 */
package app.gdpr;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.event.Event;

import com.lordevel.iqnautics_android.data.models.Resource;
import com.lordevel.iqnautics_android.data.models.User;

public final class UserResourceObserver<T> implements Observer<T> {
    public final GdprViewModel viewModel;
    public final y.o.b0_2 result;
    public final LiveData source;

    public UserResourceObserver(GdprViewModel gdprViewModel, y.o.b0_2 result, LiveData liveData) {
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
            User user = (User) ((Resource.Success) resource).getData();
            // A null user, or one without a GDPR acceptance time, is not passed on and the source
            // stays attached, so the chain waits for a later emission that carries one.
            if (user != null && user.getGdprAcceptedAt() != null) {
                this.result.i(user);
                this.result.removeSource(this.source);
            }
        } else if (resource instanceof Resource.Error) {
            this.viewModel.error.i(new Event<>(((Resource.Error) resource).getError()));
        } else {
            // Unrecognized subtypes and null return before loading is touched.
            return;
        }
        this.viewModel.loading.i(Boolean.FALSE);
    }
}
