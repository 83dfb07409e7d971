/*
 * Back-press handler that onViewCreated registers with the view lifecycle owner; while it is
 * enabled, it routes the system back press to TripDetailFragment.navigateBack instead of the
 * default behaviour.
 */
package app.trip.detail;

import androidx.activity.OnBackPressedCallback;

public final class TripBackPressedCallback extends OnBackPressedCallback {
    public final TripDetailFragment fragment;

    public TripBackPressedCallback(TripDetailFragment tripDetailFragment, boolean enabled) {
        super(enabled);
        this.fragment = tripDetailFragment;
    }

    @Override
    public void handleOnBackPressed() {
        TripDetailFragment.navigateBack(fragment);
    }
}
