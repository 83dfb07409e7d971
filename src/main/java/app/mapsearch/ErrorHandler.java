/*
 * Wraps the fragment in a one-argument Kotlin function, so Kotlin code can hand it the ErrorModel
 * of a failed search and have showError display it.
 */
package app.mapsearch;

import com.lordevel.iqnautics_android.data.models.ErrorModel;

import app.extensions.FragmentExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a failed search's error.
 */
public final class ErrorHandler extends Lambda<Unit> implements Function1<ErrorModel, Unit> {
    public final LocationSearchFragment fragment;

    public ErrorHandler(LocationSearchFragment fragment) {
        // The 1 passed to Lambda is the arity, matching the single ErrorModel argument of
        // Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ErrorModel error) {
        FragmentExtensionsKt.showError(this.fragment, error);
        return Unit.INSTANCE;
    }
}
