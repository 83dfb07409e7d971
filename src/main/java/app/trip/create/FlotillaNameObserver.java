/*
 * Hands each string it receives to FragmentExtensionsKt.showMessage for the given fragment,
 * passing false and 2 as the remaining arguments.
 */
package app.trip.create;

import app.extensions.FragmentExtensionsKt;
import y.o.e0_2;

public final class FlotillaNameObserver<T> implements e0_2 {
    public final CreateTripFragment fragment;
    public FlotillaNameObserver(CreateTripFragment createTripFragment) {
        this.fragment = createTripFragment;
    }
    @Override
    public void a(Object t) {
        String it = (String) t;
        FragmentExtensionsKt.showMessage(this.fragment, it, false, 2);
    }
}
