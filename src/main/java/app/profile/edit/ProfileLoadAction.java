/*
 * Action-sheet callback whose confirm launches a DeleteProfileCoroutine on the view model's
 * UserRepository. The coroutine and its exception handler are both given deleteStatus, which is
 * also the source that UpdateStatusObserver reads. UpdateStatusObserver turns each status into
 * loading and error state and a message on a local MediatorLiveData, which NameSavedObserver
 * watches for the lifetime of the fragment's view. Cancel does nothing.
 */
package app.profile.edit;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.extensions.FragmentExtensionsKt;
import app.glide.alert.ActionSheetCallback;
import app.repository.CoroutineErrorHandlerF;
import app.repository.DeleteProfileCoroutine;
import app.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class ProfileLoadAction implements ActionSheetCallback {
    public final EditProfileFragment fragment;

    @Override
    public void onConfirm() {
        EditProfileFragment fragment = this.fragment;
        final ProfileEditViewModel viewModel = fragment.getViewModel();
        Intrinsics.checkNotNullParameter(fragment, "context");
        MediatorLiveData<Object> result = new MediatorLiveData<Object>();
        UserRepository repository = viewModel.userRepository;
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        y.o.d0_2 deleteStatus = new y.o.d0_2();
        CoroutineErrorHandlerF handler = new CoroutineErrorHandlerF(CoroutineExceptionHandler.Key, deleteStatus);
        // The coroutine runs in the view model's scope, so leaving the fragment's view does not
        // cancel it.
        FragmentExtensionsKt.launch(scope, v.a.r0.b_4.plus(handler), null,
                new DeleteProfileCoroutine(repository, deleteStatus, null), 2, null);
        result.addSource(deleteStatus, new UpdateStatusObserver(viewModel, result));
        result.observe(fragment.getViewLifecycleOwner(), new NameSavedObserver(fragment));
    }

    public ProfileLoadAction(EditProfileFragment fragment2) {
        fragment = fragment2;
    }

    @Override
    public void onCancel() {
    }
}
