/*
 * Click handler for saving the profile. It works out which name to send, then launches
 * UpdateProfileTask in the view model's scope with the picked avatar Uri, the application context,
 * and an exception handler that shares updateStatus. SaveResultObserver maps that status into
 * loading and error state and a message on a local MediatorLiveData. That message is shown, and
 * the screen then navigates to Screen.editProfile.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import com.lordevel.iqnautics_android.data.models.User;

import app.extensions.FragmentExtensionsKt;
import app.navigation.screens.Screen;
import app.repository.CoroutineErrorHandlerK;
import app.repository.UpdateProfileTask;
import app.repository.UserRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class SaveClickListener implements android.view.View.OnClickListener {
    public final EditProfileFragment fragment;

    @Override
    public final void onClick(View view) {
        ProfileEditViewModel viewModel = this.fragment.getViewModel();
        Activity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The task gets the application context in place of the activity, since it runs in the
        // view model's scope and can outlive the activity.
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity().applicationContext");
        MediatorLiveData<Object> result = new MediatorLiveData<Object>();
        User user = viewModel.currentUser.getValue();
        String it = user != null ? user.getName() : null;
        String enteredName = viewModel.displayName.getValue();
        String latestName;
        String newName;
        // Only a changed, trimmed name is sent; null keeps the current one.
        if (!Intrinsics.areEqual(it, enteredName != null ? StringsKt.trim((CharSequence) enteredName).toString() : null)
                && (latestName = viewModel.displayName.getValue()) != null) {
            // Example: with stored "Ann", an entry of " Bob " sends "Bob", "Ann " trims equal and
            // sends null, and a null entry also sends null.
            newName = StringsKt.trim((CharSequence) latestName).toString();
        } else {
            newName = null;
        }
        UserRepository repository = viewModel.userRepository;
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        Uri avatarUri = viewModel.avatarUri.getValue();
        y.o.b0_2 updateStatus = new y.o.b0_2();
        CoroutineErrorHandlerK handler = new CoroutineErrorHandlerK(CoroutineExceptionHandler.Key, updateStatus);
        FragmentExtensionsKt.launch(scope, v.a.r0.b_4.plus(handler), null,
                new UpdateProfileTask(repository, updateStatus, avatarUri, context, newName, scope, handler, null), 2,
                null);
        // Adding the source after the launch loses nothing, because LiveData hands its latest
        // value to a source once the mediator has an active observer; only the newest status is
        // delivered then.
        result.addSource(updateStatus, new SaveResultObserver(viewModel, result));
        result.observe(this.fragment.getViewLifecycleOwner(), (Observer) (new Observer() {
            @Override
            public void onChanged(Object value) {
                String it = (String) value;
                // A null message would throw here, but SaveResultObserver never sets null, falling
                // back to "success".
                Intrinsics.checkNotNullExpressionValue(it, "it");
                FragmentExtensionsKt.showMessageWithDefaults(SaveClickListener.this.fragment, it, false, 2);
                FragmentExtensionsKt.navigateTo(SaveClickListener.this.fragment, Screen.editProfile);
            }
        }));
    }

    public SaveClickListener(EditProfileFragment fragment2) {
        fragment = fragment2;
    }
}
