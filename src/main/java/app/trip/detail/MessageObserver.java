/*
 * Observer for the remove-member result: it passes each String it receives to W0 with false and 2,
 * and unlike MessageCloseObserver it does not call navigateBack.
 */
package app.trip.detail;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class MessageObserver<T> implements Observer<T> {
    public final TripDetailFragment fragment;

    public MessageObserver(TripDetailFragment tripDetailFragment) {
        this.fragment = tripDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        String message = (String) t;
        TripDetailFragment fragment = this.fragment;
        Intrinsics.checkExpressionValueIsNotNull(message, "it");
        f.e.d.d0.a.W0(fragment, message, false, 2);
    }
}
