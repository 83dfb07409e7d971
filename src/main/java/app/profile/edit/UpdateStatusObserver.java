/*
 * Maps each Resource from the DeleteProfileCoroutine launched by ProfileLoadAction onto the view
 * model and a status LiveData. Loading sets isLoading to true, Error posts the error as an Event
 * and clears loading, and Success posts a message and clears loading. A null value or any other
 * type matches no branch and does nothing.
 */
package app.profile.edit;

import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.Resource;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.event.Event;

public final class UpdateStatusObserver<T> implements Observer {
    public final ProfileEditViewModel viewModel;
    public final MediatorLiveData statusLiveData;

    @Override
    public void onChanged(Object t) {
        Resource resource = (Resource) t;
        MutableLiveData<Boolean> loading;
        if (resource instanceof Resource.Success) {
            MediatorLiveData status = this.statusLiveData;
            Empty data = (Empty) ((Resource.Success) resource).getData();
            String message;
            // The message comes from the Empty payload; a missing payload or message falls back to
            // "Success", so NameSavedObserver always receives a non-null string.
            if (data == null || (message = data.getMessage()) == null) {
                message = "Success";
            }

            status.setValue(message);
            loading = this.viewModel.isLoading;
            loading.setValue(Boolean.FALSE);
        } else if (resource instanceof Resource.Error) {
            this.viewModel.errorEvent.setValue(new Event(((Resource.Error) resource).getError()));
            loading = this.viewModel.isLoading;
            loading.setValue(Boolean.FALSE);
        } else {
            if (resource instanceof Resource.Loading) {
                loading = this.viewModel.isLoading;
                loading.setValue(Boolean.TRUE);
            }

        }
    }

    public UpdateStatusObserver(ProfileEditViewModel viewModel2, MediatorLiveData statusLiveData2) {
        this.viewModel = viewModel2;
        this.statusLiveData = statusLiveData2;
    }
}
