/*
 * Observer of the view model's isLoading flag; each Boolean is passed, together with the fragment,
 * to U0, and a null value fails the not-null check before U0 is reached.
 */
package app.trip.detail;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressObserver<T> implements Observer<T> {
    public final TripDetailFragment fragment;

    public ProgressObserver(TripDetailFragment tripDetailFragment) {
        this.fragment = tripDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        Boolean loading = (Boolean) t;
        TripDetailFragment fragment = this.fragment;
        Intrinsics.checkExpressionValueIsNotNull(loading, "it");
        f.e.d.d0.a.U0(fragment, loading);
    }
}
