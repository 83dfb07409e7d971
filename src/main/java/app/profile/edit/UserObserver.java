/*
 * Copies each non-null User from the observed LiveData into the view model's currentUser; a null
 * leaves the last user in place, so updateSaveEnabled keeps a name to compare against.
 */
package app.profile.edit;

import com.lordevel.iqnautics_android.data.models.User;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public final class UserObserver<T> implements Observer {
    public final ProfileEditViewModel viewModel;

    @Override
    public void onChanged(Object t) {
        User user = (User) t;
        MutableLiveData<User> currentUser = this.viewModel.currentUser;
        if (user != null) {
            currentUser.setValue(user);
        }

    }

    public UserObserver(ProfileEditViewModel viewModel2) {
        this.viewModel = viewModel2;
    }
}
