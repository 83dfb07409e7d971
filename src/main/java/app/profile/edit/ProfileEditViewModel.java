/*
 * View model for the edit-profile screen: it holds the entered name, the picked avatar Uri, the
 * loaded user, the loading and error state, and the canSave flag. canSave starts false and is
 * recomputed by updateSaveEnabled whenever the name or avatar LiveData changes, through
 * ValidationObserver sources registered in the constructor.
 */
package app.profile.edit;

import android.net.Uri;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.User;

import app.event.Event;
import app.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProfileEditViewModel extends ViewModel {

    public final UserRepository userRepository;

    public final MediatorLiveData<Boolean> canSave;

    public final MutableLiveData<String> displayName;

    public final MutableLiveData<Uri> avatarUri;

    /**
     * Filled by UserObserver, which skips nulls; updateSaveEnabled compares the trimmed name
     * against this user's name.
     */
    public final MediatorLiveData<User> currentUser;

    public final MutableLiveData<Boolean> isLoading;

    /**
     * Errors are wrapped in an Event before being set.
     */
    public final MutableLiveData<Event<ErrorModel>> errorEvent;

    public String savedName;

    // Saving is allowed once the trimmed name differs from the stored one or a new avatar was picked.
    public static final void updateSaveEnabled(ProfileEditViewModel viewModel) {
        // Both values are read fresh from the LiveData, so the same check serves either source.
        String name = viewModel.displayName.getValue();
        Uri uri = viewModel.avatarUri.getValue();
        CharSequence trimmed = name != null ? StringsKt.trim((CharSequence) name).toString() : null;
        boolean nameChanged;
        // Example: with stored name "Ann", an entry of "  Ann " trims to "Ann", so nameChanged is
        // false, while "Bob" gives true. A blank entry never counts as a change. With no user
        // loaded yet, any non-blank name counts as changed.
        if (trimmed != null && trimmed.length() != 0) {
            String trimmedName = name != null ? StringsKt.trim((CharSequence) name).toString() : null;
            User user = viewModel.currentUser.getValue();
            nameChanged = !Intrinsics.areEqual(trimmedName, user != null ? user.getName() : null);
        } else {
            nameChanged = false;
        }
        viewModel.canSave.setValue(nameChanged || uri != null);
    }

    public ProfileEditViewModel(UserRepository userRepository) {
        super();
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");

        this.userRepository = userRepository;
        this.canSave = new MediatorLiveData<>();
        this.displayName = new MutableLiveData<>();
        this.avatarUri = new MutableLiveData<>();
        this.currentUser = new MediatorLiveData<>();
        this.isLoading = new MutableLiveData<>();
        this.errorEvent = new MutableLiveData<>();
        this.savedName = "";
        // Set before the sources are added, so saving stays disabled until a source emits.
        this.canSave.setValue(false);
        this.canSave.addSource(this.displayName, new ValidationObserver(0, this));
        this.canSave.addSource(this.avatarUri, new ValidationObserver(1, this));
    }
}
