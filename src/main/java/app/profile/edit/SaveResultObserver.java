/*
 * Maps each Resource from the profile update onto the view model and a result LiveData. Loading
 * sets isLoading to true. Error posts the error as an Event and clears loading. Success posts its
 * message and clears loading. Null and any other Resource type are ignored.
 */
package app.profile.edit;

import com.lordevel.iqnautics_android.data.models.Resource;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.event.Event;

public final class SaveResultObserver<T> implements Observer {
    public final ProfileEditViewModel viewModel;
    /**
     * The screen-local LiveData that the click handler observes; this class is the only writer
     * SaveClickListener gives it.
     */
    public final MediatorLiveData resultLiveData;

    @Override
    public void onChanged(Object value) {
        Resource it = (Resource) value;
        if (it != null) {
            MutableLiveData<Boolean> loading;
            String message;
            if (it instanceof Resource.Success) {
                MediatorLiveData result = this.resultLiveData;
                message = ((Resource.Success) it).getMessage();
                if (message == null) {
                    // A Success without a message still reaches the click handler as "success",
                    // which it then shows.
                    message = "success";
                }

                result.setValue(message);
                loading = this.viewModel.isLoading;
                loading.setValue(Boolean.FALSE);
            } else if (it instanceof Resource.Error) {
                this.viewModel.errorEvent.setValue(new Event(((Resource.Error) it).getError()));
                loading = this.viewModel.isLoading;
                loading.setValue(Boolean.FALSE);
            } else if (it instanceof Resource.Loading) {
                loading = this.viewModel.isLoading;
                loading.setValue(Boolean.TRUE);
            }

        }
    }

    public SaveResultObserver(ProfileEditViewModel viewModel2, MediatorLiveData resultLiveData2) {
        this.viewModel = viewModel2;
        this.resultLiveData = resultLiveData2;
    }
}
