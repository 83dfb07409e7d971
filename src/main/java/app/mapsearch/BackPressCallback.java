/*
 * Handles the system back press on the search screen while the callback is enabled, clearing the
 * shared search result and then returning through navigateBack.
 */
package app.mapsearch;

import androidx.activity.OnBackPressedCallback;

import app.extensions.FragmentExtensionsKt;
import app.navigation.screens.Screen;

/**
 * Back from the search: to the map without a chosen place.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final LocationSearchFragment fragment;

    public BackPressCallback(LocationSearchFragment fragment, boolean enabled) {
        super(enabled);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // Cleared first, so Screen.searchLocation carries no place back; only
        // LocationSelectedHandler sets it to a place.
        Screen.searchLocation.location = null;
        FragmentExtensionsKt.navigateBack(this.fragment, Screen.searchLocation);
    }
}
