/*
 * Observer of a Resource status that ends the loading state on Success or Error; for Error it
 * first posts the error wrapped in an Event. Null values and any other Resource, such as Loading,
 * change nothing.
 */
package app.profile.edit;

import com.lordevel.iqnautics_android.data.models.Resource;

import androidx.lifecycle.Observer;

import app.event.Event;

public final class ResourceStatusObserver<T> implements Observer {
    public final ProfileEditViewModel viewModel;

    @Override
    public void onChanged(Object value) {
        Resource it = (Resource) value;
        if (it != null) {
            if (!(it instanceof Resource.Success)) {
                if (!(it instanceof Resource.Error)) {
                    return;
                }
                this.viewModel.errorEvent.setValue(new Event(((Resource.Error) it).getError()));
            }

            this.viewModel.isLoading.setValue(Boolean.FALSE);
        }
    }

    public ResourceStatusObserver(ProfileEditViewModel viewModel2) {
        this.viewModel = viewModel2;
    }
}
