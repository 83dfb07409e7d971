/*
 * Turns each change of an observed LiveData value into a showLoading call on the fragment.
 */
package app.mapsearch;

import androidx.lifecycle.Observer;

import app.extensions.FragmentExtensionsKt;

/**
 * Shows the loading overlay while a search runs.
 */
public final class LoadingObserver<T> implements Observer<T> {
    public final LocationSearchFragment fragment;

    public LoadingObserver(LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(T value) {
        // Boolean.TRUE.equals maps null or any non-Boolean value to false, so the overlay is
        // hidden rather than unboxing a null.
        FragmentExtensionsKt.showLoading(this.fragment, Boolean.TRUE.equals(value));
    }
}
