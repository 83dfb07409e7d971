/*
 * Observer for the message string that UpdateStatusObserver sets after the DeleteProfileCoroutine
 * launched by ProfileLoadAction succeeds. A non-null message stops SocketIoService, shows the
 * message, finishes the activity through finishWithCallback with NoOpAction as the callback, and
 * then pops the fragment's back stack; a null message is ignored.
 */
package app.profile.edit;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.background.services.SocketIoService;

import app.extensions.FragmentExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class NameSavedObserver<T> implements Observer {
    public final EditProfileFragment fragment;

    @Override
    public void onChanged(Object result) {
        String it = (String) result;
        if (it != null) {
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            SocketIoService.stopSocketService(context);
            FragmentExtensionsKt.showMessage(this.fragment, it, false);
            FragmentActivity activity = this.fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
            FragmentExtensionsKt.finishWithCallback(activity, LifecycleOwnerKt.getLifecycleScope(this.fragment),
                    NoOpAction.INSTANCE);
            FragmentExtensionsKt.popBackStack(this.fragment);
        }
    }

    public NameSavedObserver(EditProfileFragment fragment2) {
        fragment = fragment2;
    }
}
