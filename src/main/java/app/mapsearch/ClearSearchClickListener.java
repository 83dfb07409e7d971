/*
 * Handles a tap on the close button exactly as a back press is handled: the shared search result
 * is cleared, then the screen returns through navigateBack.
 */
package app.mapsearch;

import android.view.View;

import app.extensions.FragmentExtensionsKt;
import app.navigation.screens.Screen;

/**
 * The close button: back to the map without a chosen place.
 */
public final class ClearSearchClickListener implements View.OnClickListener {
    public final LocationSearchFragment fragment;

    public ClearSearchClickListener(LocationSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Screen.searchLocation.location = null;
        FragmentExtensionsKt.navigateBack(this.fragment, Screen.searchLocation);
    }
}
