/*
 * Observer for a String result that passes the message, with false and 2, to W0 and then calls
 * TripDetailFragment.navigateBack; LeaveTripListener uses it to close the screen after leaving a
 * trip.
 */
package app.trip.detail;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageCloseObserver<T> implements Observer<T> {
    public final TripDetailFragment fragment;

    public ErrorMessageCloseObserver(TripDetailFragment tripDetailFragment) {
        this.fragment = tripDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        // The cast expects the source to emit String values, and a null value fails the not-null
        // check below.
        String message = (String) t;
        TripDetailFragment fragment = this.fragment;
        Intrinsics.checkExpressionValueIsNotNull(message, "it");
        f.e.d.d0.a.W0(fragment, message, false, 2);
        TripDetailFragment.navigateBack(this.fragment);
    }
}
