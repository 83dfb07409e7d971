/*
 * One-argument Kotlin function that onViewCreated wraps in EventObserver for the view model's
 * errorEvent; each ErrorModel it receives is passed, together with the fragment, to R0.
 */
package app.trip.detail;

import com.lordevel.iqnautics_android.data.models.ErrorModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorModelHandler extends Lambda<Unit> implements Function1<ErrorModel, Unit> {
    public ErrorModelHandler(TripDetailFragment tripDetailFragment) {
        // super(1) records the function's arity, which matches Function1.
        super(1);
        this.fragment = tripDetailFragment;
    }

    public final TripDetailFragment fragment;

    @Override
    public Unit invoke(ErrorModel errorModel) {
        ErrorModel localError = errorModel;
        // A null ErrorModel throws here, before R0 is reached.
        Intrinsics.checkParameterIsNotNull(localError, "it");
        f.e.d.d0.a.R0(this.fragment, localError);
        return Unit.INSTANCE;
    }
}
