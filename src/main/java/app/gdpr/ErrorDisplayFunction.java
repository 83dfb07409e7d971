/*
 * Kotlin one-argument function used as the callback of the fragment's error EventObserver; each
 * ErrorModel it receives goes to R0 together with the fragment, and Unit is returned.
 */
package app.gdpr;


import com.lordevel.iqnautics_android.data.models.ErrorModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorDisplayFunction extends Lambda<Unit> implements Function1<ErrorModel, Unit> {
    public final GdprFragment fragment;

    public ErrorDisplayFunction(GdprFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(ErrorModel errorModel) {
        f.e.d.d0.a.R0(this.fragment, errorModel);
        return Unit.INSTANCE;
    }
}
