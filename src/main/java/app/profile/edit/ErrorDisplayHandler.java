/*
 * Kotlin one-argument function that takes an ErrorModel, passes it to showError for the fragment
 * it holds, and returns Unit; a null argument fails the parameter check with an exception before
 * anything is shown.
 */
package app.profile.edit;

import com.lordevel.iqnautics_android.data.models.ErrorModel;

import app.extensions.FragmentExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorDisplayHandler extends Lambda implements Function1 {
    public final EditProfileFragment fragment;

    @Override
    public Object invoke(Object p1) {
        ErrorModel it = (ErrorModel) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        FragmentExtensionsKt.showError(this.fragment, it);
        return Unit.INSTANCE;
    }

    public ErrorDisplayHandler(EditProfileFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
