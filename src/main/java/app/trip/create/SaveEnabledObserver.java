/*
 * Passes each Boolean from the view model's loading field, as registered in CreateTripFragment, to
 * FragmentExtensionsKt.showLoading for the fragment.
 */
package app.trip.create;

import app.extensions.FragmentExtensionsKt;
import y.o.e0_2;

public final class SaveEnabledObserver<T> implements e0_2 {
    public final CreateTripFragment fragment;
    public SaveEnabledObserver(CreateTripFragment createTripFragment) {
        this.fragment = createTripFragment;
    }
    @Override
    public void a(Object t) {
        Boolean bool = (Boolean) t;
        FragmentExtensionsKt.showLoading(this.fragment, bool.booleanValue());
    }
}
